package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A {@link PooledItem} under the name the spawn scripts use. Each bind runs init(), and whatever
 * it passes to accept (or spawn) lands in the bound list. Some scripts write their body as
 * init() itself, others as execute(), which init() runs unless a script overrides init().
 */
public abstract class SpawnTask extends PooledItem {

    /** The body for scripts that write it as execute(); does nothing unless overridden. */
    public void execute() {
    }

    @Override
    public void init() {
        execute();
    }
}
