/*
 * Pool of PooledGroup objects with a capacity argument of 50000; setFrameSpread is called on the
 * base right after construction. obtain, obtain2 and create all return the result of the base
 * obtain, cast to PooledGroup.
 */
package com.symeto.SymeTo.sound.group;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class GroupPool extends ObjectPool {
    public final PooledGroup obtain2() {
        return (PooledGroup) super.obtain();
    }

    /** Callers' name for obtain2. */
    public final PooledGroup create() { return obtain2(); }

    public GroupPool() {
        super(50000);
        super.setFrameSpread();
    }
    
    @Override
    public final Poolable newObject2() {
        // Each new group keeps this pool so that its reset and release can hand it back.
        return new PooledGroup(this);
    }

    @Override
    public final Object obtain() {
        // The cast makes a non-PooledGroup from the base pool fail here, before any caller sees
        // it.
        return (PooledGroup) super.obtain();
    }
}
