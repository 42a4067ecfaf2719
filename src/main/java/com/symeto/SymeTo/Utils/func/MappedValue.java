package com.symeto.SymeTo.Utils.func;

import com.symeto.SymeTo.bullet.Bullet2;

/** A bullet value passed through map: get(bullet) is map(source.get(bullet)). */
public abstract class MappedValue extends BulletValue {
    private final BulletValue source;

    public MappedValue(BulletValue source) {
        this.source = source;
    }

    public abstract float map(float value);

    @Override
    public final float get(Bullet2 bullet) {
        return map(source.get(bullet));
    }
}
