/*
 * Queues repeatCount plain fires of the row task at once, with no pause, so one run asks
 * BossDanmaku21 for as many rings as its cycle length.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku2 implements Runnable {
    private BossDanmaku boss;
    private int repeatCount;
    private PooledItem repeatTask;
    BossDanmaku2(BossDanmaku boss, int repeatCount, PooledItem repeatTask) {
        this.boss = boss;
        this.repeatCount = repeatCount;
        this.repeatTask = repeatTask;
    }
    @Override
    public final void run() {
        for (int i = 0; i < repeatCount; i++) {
            BossDanmaku owner = this.boss;
            owner.addAction(owner.queued.triggers.fire(repeatTask));
        }
    }
}
