/*
 * Makes ColoredLineAction callbacks for ObjectPool, constructed with 500, and stores this pool in
 * each new callback's owner field.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ColoredLineActionPool extends ObjectPool {
    public ColoredLineActionPool() {
        super(500);
    }

    @Override
    public final Poolable newObject2() {
        Callbacks.DualArgCallback item = new ColoredLineAction();
        item.owner = this;
        return item;
    }
}
