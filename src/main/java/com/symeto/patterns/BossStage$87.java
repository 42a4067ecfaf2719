/*
 * Each of the five rounds queues a fire action for the same item on the owner and then waits, so
 * state the item keeps carries across rounds.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Fires the item 5 times, 20 frames apart: 100 frames in all.
 */
final class BossStage$87 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$87(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 5; i++) {
            this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
            this.owner.waitFrames(20);
        }
    }
}
