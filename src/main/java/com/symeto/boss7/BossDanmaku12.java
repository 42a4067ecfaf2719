/*
 * Queues repeatCount fires of one task, each given its loop index, with a 5-frame pause after
 * each; phase 1 uses it to lay out one green spiral.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku12 implements Runnable {
    private BossDanmaku boss;
    private int repeatCount;
    private PooledItem repeatTask;
    BossDanmaku12(BossDanmaku boss, int repeatCount, PooledItem repeatTask) {
        this.boss = boss;
        this.repeatCount = repeatCount;
        this.repeatTask = repeatTask;
    }
    @Override
    public final void run() {
        for (int i = 0; i < repeatCount; i++) {
            boss.addAction(boss.queued.triggers.fireAt(repeatTask, i));
            boss.pause(5);
        }
    }
}
