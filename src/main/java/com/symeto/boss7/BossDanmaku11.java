/*
 * Queues a single fire of the given task on the boss; phase 3 uses it to start one round of rays.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku11 implements Runnable {
    private BossDanmaku boss;
    private PooledItem task;
    BossDanmaku11(BossDanmaku boss, PooledItem task) {
        this.boss = boss;
        this.task = task;
    }
    @Override
    public final void run() {
        boss.addAction(boss.queued.triggers.fire(task));
    }
}
