/*
 * Queues on the boss a repeat action around BossStage2$5$1, which activates the pattern with
 * 100-frame waits between activations. BossStage2 places it at slot 0 of the second-phase
 * scheduler.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage2$5 implements Runnable {

    final BossStage2 owner;
    final PooledItem pattern;

    BossStage2$5(BossStage2 owner, PooledItem pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        owner.addAction(owner.actions.flow.repeat(
                owner, new BossStage2$5$1(this)));
    }
}
