/*
 * Queues repeatCount indexed fires of the wave emitter with a 2-frame pause after each; with count
 * 20 that is 20 waves, 2 frames apart.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku17 implements Runnable {
    private BossDanmaku boss;
    private int repeatCount;
    private PooledItem repeatTask;
    BossDanmaku17(BossDanmaku boss, int repeatCount, PooledItem repeatTask) {
        this.boss = boss;
        this.repeatCount = repeatCount;
        this.repeatTask = repeatTask;
    }
    @Override
    public final void run() {
        for (int i = 0; i < repeatCount; i++) {
            BossDanmaku owner = this.boss;
            owner.addAction(owner.queued.triggers.fireAt(repeatTask, i));
            this.boss.pause(2);
        }
    }
}
