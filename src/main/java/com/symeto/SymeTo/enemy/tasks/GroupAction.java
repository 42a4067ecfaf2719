package com.symeto.SymeTo.enemy.tasks;

import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.enemy.BulletGroup;

/**
 * Work done on a carrier group, e.g. a burst released from where the group stands; what it spawns
 * is registered like any pooled item's.
 */
public abstract class GroupAction extends PooledItem {
    public abstract void apply(BulletGroup group);
}
