/*
 * Pool of PooledEntry slots with a capacity argument of 30000, calling setFrameSpread after
 * construction.
 */
package com.symeto.SymeTo.sound.slot;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class EntryPool extends ObjectPool {
    @Override
    public final Poolable newObject2() {
        return new PooledEntry(this);
    }

    public EntryPool() {
        super(30000);
        super.setFrameSpread();
    }
}
