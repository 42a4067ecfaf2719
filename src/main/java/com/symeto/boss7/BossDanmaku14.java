/*
 * Queues repeatCount indexed fires of the pink ring task, with a 5-frame pause queued after each
 * one.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku14 implements Runnable {
    private BossDanmaku boss;
    private int repeatCount;
    private PooledItem task;
    BossDanmaku14(BossDanmaku boss, int repeatCount, PooledItem task) {
        this.boss = boss;
        this.repeatCount = repeatCount;
        this.task = task;
    }
    @Override
    public final void run() {
        for (int i = 0; i < repeatCount; i++) {
            boss.addAction(boss.queued.triggers.fireAt(task, i));
            boss.pause(5);
        }
    }
}
