/*
 * Runs the same loop as BurstLoopRunnable with 10 frames between starts; phase 1 uses it to fire
 * SpiralRingTask spiralBursts times, e.g. 7 bursts over 70 frames of waits.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class FastBurstLoopRunnable implements Runnable {
    FastBurstLoopRunnable(BossSpellCard spellCard, int n, PooledItem pooledItem) {
        boss = spellCard;
        count = n;
        task = pooledItem;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.count; ++i) {
            this.boss.addAction(this.boss.actions.spawns.start(this.task));
            this.boss.waitFrames(10);
        }
    }

    private BossSpellCard boss;
    private int count;
    private PooledItem task;
}
