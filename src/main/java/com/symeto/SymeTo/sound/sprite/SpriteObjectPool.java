/*
 * Pool of PooledSprite objects with a capacity argument of 100; each new sprite is given this
 * pool.
 */
package com.symeto.SymeTo.sound.sprite;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class SpriteObjectPool extends ObjectPool {
    @Override
    public final Poolable newObject2() {
        return new PooledSprite(this);
    }

    public SpriteObjectPool() {
        super(100);
    }
}
