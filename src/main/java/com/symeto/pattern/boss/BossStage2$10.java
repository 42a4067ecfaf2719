/*
 * Queues a single activation of its pooled pattern on the boss when run; BossStage2 builds it
 * around the third-phase BossStage2$9 ring.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage2$10 implements Runnable {

    private BossStage2 owner;
    private PooledItem pattern;

    BossStage2$10(BossStage2 owner, PooledItem pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        owner.addAction(owner.actions.spawning.activate(pattern));
    }
}
