/*
 * Fires the stored item once, then holds the boss for five frames, so back-to-back runs space the
 * spawns five frames apart.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$17 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$17(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
        this.owner.waitFrames(5);
    }
}
