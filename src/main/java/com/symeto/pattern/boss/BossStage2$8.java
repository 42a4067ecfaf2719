/*
 * Queues one activation of first, then 20 activations of second, each followed by waitStep(60, i,
 * 20, Interpolation.j). BossStage2 passes the BossStage2$6 bolts as first and the BossStage2$7
 * ring as second, so on a new ring pattern those 20 activations run its step through one full
 * cycle from 0 to 19.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage2$8 implements Runnable {

    private BossStage2 owner;
    private PooledItem first;
    private PooledItem second;

    BossStage2$8(BossStage2 owner, PooledItem first, PooledItem second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        BossStage2 boss = owner;
        boss.addAction(boss.actions.spawning.activate(first));
        for(int i = 0; i < 20; ++i) {
            boss.addAction(boss.actions.spawning.activate(second));
            boss.waitStep(60, i, 20, Interpolation.j);
        }
    }
}
