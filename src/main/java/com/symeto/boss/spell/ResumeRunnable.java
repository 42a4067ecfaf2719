/*
 * Starts the OrbitRingTask on the boss when phase 1's chargeWithSound routine runs this callback.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ResumeRunnable implements Runnable {
    ResumeRunnable(BossSpellCard spellCard, PooledItem pooledItem) {
        boss = spellCard;
        task = pooledItem;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.spawns.start(this.task));
    }

    private BossSpellCard boss;
    private PooledItem task;
}
