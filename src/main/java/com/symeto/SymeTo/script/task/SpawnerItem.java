package com.symeto.SymeTo.script.task;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A pooled spawn task whose body is written as spawn(): each run fills the bound list with what
 * spawn() adds (PooledItem under the name the spell scripts use).
 */
public abstract class SpawnerItem extends PooledItem {
}
