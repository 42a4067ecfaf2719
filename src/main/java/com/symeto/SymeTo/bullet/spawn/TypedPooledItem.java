/*
 * A pooled item whose init hands the object create returns to the list bound for this run.
 */
package com.symeto.SymeTo.bullet.spawn;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

public abstract class TypedPooledItem<T extends Bullet2> extends PooledItem {

    private int value;

    public abstract T create();

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public final void init() {
        // Runs inside bind, after the list is obtained.
        accept(create());
    }
}
