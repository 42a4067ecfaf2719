/*
 * Queues repeatCount indexed fires of the purple ring task with no pause between them.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku6 implements Runnable {
    private BossDanmaku boss;
    private int repeatCount;
    private PooledItem repeatTask;
    BossDanmaku6(BossDanmaku boss, int repeatCount, PooledItem repeatTask) {
        this.boss = boss;
        this.repeatCount = repeatCount;
        this.repeatTask = repeatTask;
    }
    @Override
    public final void run() {
        for (int i = 0; i < repeatCount; i++) {
            boss.addAction(boss.queued.triggers.fireAt(repeatTask, i));
        }
    }
}
