/*
 * Queues 30 activations of its pattern on the boss, each followed by a 20-frame wait, for 600
 * frames of waiting in all. BossStage2 wraps the BossStage2$2 ring in it.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage2$3 implements Runnable {

    private BossStage2 owner;
    private PooledItem pattern;

    BossStage2$3(BossStage2 owner, PooledItem pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        for(int i = 0; i < 30; ++i) {
            owner.addAction(owner.actions.spawning.activate(pattern));
            owner.waitFrames(20);
        }
    }
}
