package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A {@link PooledItem} under the name the spawn scripts use. Each bind runs init(), which runs
 * execute(), the method these scripts write their body as.
 */
public abstract class SpawnTask extends PooledItem {
}
