package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Fires the item 4 times, 100 frames apart: 400 frames in all.
 */
final class BossStage$125 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$125(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 4; i++) {
            this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
            this.owner.waitFrames(100);
        }
    }
}
