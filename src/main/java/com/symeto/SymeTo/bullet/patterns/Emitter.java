package com.symeto.SymeTo.bullet.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A pooled spawn task whose body is written as fire(): each run collects what fire() accepts.
 */
public abstract class Emitter extends PooledItem {

    @Override
    public final void spawn() {
        fire();
    }

    /** Spawns one volley, handing each bullet to accept. */
    public abstract void fire();
}
