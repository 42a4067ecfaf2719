/*
 * Makes ValueAction callbacks for ObjectPool, constructed with 500, and stores this pool in each
 * new callback's owner field.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ValueActionPool extends ObjectPool {
    public ValueActionPool() {
        super(500);
    }

    @Override
    public final Poolable newObject2() {
        Callbacks.DualArgCallback item = new ValueAction();
        item.owner = this;
        return item;
    }
}
