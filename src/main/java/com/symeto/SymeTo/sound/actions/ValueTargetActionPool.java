/*
 * Makes ValueTargetAction callbacks for ObjectPool, constructed with 15000, and stores this pool
 * in each new callback's owner field.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ValueTargetActionPool extends ObjectPool {
    public ValueTargetActionPool() {
        super(15000);
    }

    @Override
    public final Poolable newObject2() {
        Callbacks.SingleArgCallback item = new ValueTargetAction();
        item.owner = this;
        return item;
    }
}
