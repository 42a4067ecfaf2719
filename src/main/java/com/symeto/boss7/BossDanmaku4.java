/*
 * Fires the aimed-ring task once on the boss and then waits 20 frames, so repeated runs space
 * rings 20 frames apart.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossDanmaku4 implements Runnable {
    private BossDanmaku boss;
    private PooledItem task;

    BossDanmaku4(BossDanmaku boss, PooledItem task) {
        this.boss = boss;
        this.task = task;
    }
    @Override
    public final void run() {
        this.boss.addAction(this.boss.queued.triggers.fire(this.task));
        this.boss.pause(20);
    }
}
