/*
 * ObjectPool, constructed with 50000, creates each PooledColor with this pool as its owner.
 * obtain2 sets all four components to 1.0f before returning one, so a reused color carries none of
 * its earlier values.
 */
package com.symeto.SymeTo.sound.color;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ColorPool extends ObjectPool {
    public ColorPool() {
        super(50000);
    }

    public final PooledColor obtain2() {
        PooledColor pooledColor = (PooledColor) obtain();
        pooledColor.a(1.0f, 1.0f, 1.0f, 1.0f);
        return pooledColor;
    }

    @Override
    public final Poolable newObject2() {
        return new PooledColor(this);
    }
}
