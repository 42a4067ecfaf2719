/*
 * Turns a per-bullet value into another: apply reads source for the bullet and returns modify of
 * that value.
 */
package com.symeto.SymeTo.Utils.modifiers;

import com.symeto.SymeTo.bullet.Bullet2;

public abstract class Modifier {
    private Source source;

    public Modifier(Source source) {
        this.source = source;
    }

    public final float apply(Bullet2 bullet) {
        return this.modify(this.source.get(bullet));
    }

    public abstract float modify(float value);
}
