/*
 * Pools ScaledItem rotations; obtainScaled and its alias obtain(float) pass the float named scale
 * to setAngle, and release hands items back to freeItem.
 */
package com.symeto.SymeTo.marker;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ScaledPool extends ObjectPool {
    public ScaledPool() {
        super(200000);
    }

    @Override
    public Object obtain() {
        return (ScaledItem) super.obtain();
    }

    public ScaledItem obtainScaled(float scale) {
        ScaledItem instance = (ScaledItem) super.obtain();
        instance.setAngle(scale);
        return instance;
    }

    /** Callers' names for obtainScaled; release is what ScaledItem.reset calls, straight to freeItem. */
    public ScaledItem obtain(float scale) { return obtainScaled(scale); }
    public void release(ScaledItem item) { freeItem(item); }

    @Override
    public Poolable newObject2() {
        return new ScaledItem(this);
    }
}
