/*
 * Runs WaveInnerRunnable as a boss task. Phase 2 queues it twice, with a move to the stage center
 * after each wave.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class WaveRunnable implements Runnable {
    WaveRunnable(BossSpellCard spellCard, PooledItem pooledItem) {
        boss = spellCard;
        task = pooledItem;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.flow.runTask(this.boss, new WaveInnerRunnable(this)));
    }

    final BossSpellCard boss;
    final PooledItem task;
}
