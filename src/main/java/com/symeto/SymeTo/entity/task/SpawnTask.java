package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A {@link PooledItem} whose scripts write their body as execute(): each bind runs it once, and
 * whatever it passes to accept (or spawn) lands in the bound list.
 */
public abstract class SpawnTask extends PooledItem {

    public abstract void execute();

    @Override
    public final void init() {
        execute();
    }
}
