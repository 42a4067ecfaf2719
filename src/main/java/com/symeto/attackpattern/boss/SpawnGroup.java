package com.symeto.attackpattern.boss;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * One launch of this enemy's orb, line, fan and tower volleys: init() builds the shots and hands
 * each to addAction, which collects it as PooledItem.accept does.
 */
abstract class SpawnGroup extends PooledItem {
    public final void addAction(Bullet2 shot) {
        accept(shot);
    }
}
