/*
 * Queues 50 activations of its pattern on the boss, each followed by a one-frame wait. This
 * matches the 50-tick cycle of BossStage2$16, which it wraps.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage2$17 implements Runnable {

    private BossStage2 owner;
    private PooledItem pattern;

    BossStage2$17(BossStage2 owner, PooledItem pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        for(int i = 0; i < 50; ++i) {
            owner.addAction(owner.actions.spawning.activate(pattern));
            owner.waitFrames(1);
        }
    }
}
