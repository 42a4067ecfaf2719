/*
 * Starts the LaserShotTask on the boss when phase 3's first chargeWithSound routine runs this
 * callback, leaving the laser waiting on its flag.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ResumeRunnable2 implements Runnable {
    ResumeRunnable2(BossSpellCard spellCard, PooledItem pooledItem) {
        task = pooledItem;
        boss = spellCard;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.spawns.start(this.task));
    }

    private PooledItem task;
    private BossSpellCard boss;
}
