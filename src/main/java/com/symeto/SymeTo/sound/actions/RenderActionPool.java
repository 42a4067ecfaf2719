/*
 * Makes RenderAction callbacks for ObjectPool, constructed with 1000, and stores this pool in each
 * new callback's owner field.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class RenderActionPool extends ObjectPool {
    public RenderActionPool() {
        super(1000);
    }

    @Override
    public final Poolable newObject2() {
        Callbacks.DualArgCallback item = new RenderAction();
        item.owner = this;
        return item;
    }
}
