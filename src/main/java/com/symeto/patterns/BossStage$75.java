package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Fires the item 3 times, 30 frames apart: 90 frames in all.
 */
final class BossStage$75 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$75(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 3; i++) {
            this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
            this.owner.waitFrames(30);
        }
    }
}
