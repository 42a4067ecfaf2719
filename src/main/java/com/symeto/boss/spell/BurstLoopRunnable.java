/*
 * Fires its pooled task count times on the boss, 25 frames apart; in phase 1 it fires RingFanTask
 * vHard times, e.g. 5 bursts with 125 frames of waits.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BurstLoopRunnable implements Runnable {
    BurstLoopRunnable(BossSpellCard spellCard, int n, PooledItem pooledItem) {
        boss = spellCard;
        count = n;
        task = pooledItem;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.count; ++i) {
            this.boss.addAction(this.boss.actions.spawns.start(this.task));
            this.boss.waitFrames(25);
        }
    }

    private BossSpellCard boss;
    private int count;
    private PooledItem task;
}
