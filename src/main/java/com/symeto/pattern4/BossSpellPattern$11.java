/*
 * Queues a fixed script on the boss when run: run opening once, toggle the flag, then five rounds
 * of running repeated, each round followed by a 30 delay.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossSpellPattern$11 implements Runnable {
    private BossSpellPattern boss;
    private PooledItem opening;
    private BooleanState flag;
    private PooledItem repeated;

    BossSpellPattern$11(BossSpellPattern boss, PooledItem opening, BooleanState flag, PooledItem repeated) {
        this.boss = boss;
        this.opening = opening;
        this.flag = flag;
        this.repeated = repeated;
    }

    @Override
    public final void run() {
        boss.addAction(boss.actions.run.create(opening));
        boss.addAction(boss.actions.toggle.create(flag));
        // The delay after the fifth run is queued too, so the script ends on a pause.
        for (int i = 0; i < 5; i++) {
            boss.addAction(boss.actions.run.create(repeated));
            boss.delay(30);
        }
    }
}
