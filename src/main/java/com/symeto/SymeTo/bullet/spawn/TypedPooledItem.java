package com.symeto.SymeTo.bullet.spawn;

import com.symeto.SymeTo.bullet.Bullet2;

public abstract class TypedPooledItem<T extends Bullet2> extends PooledSpawner {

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

    /**
     * Each bind yields exactly one bullet, the one returned by create().
     */
    @Override
    public final void init() {
        accept(create());
    }
}
