/*
 * Each run adds one fire action for the held pooled item to the owner, then queues a 60-frame
 * wait; the same item object is fired every run.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Fires the item once, then holds the owner 60 frames.
 */
final class BossStage$48 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$48(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
        this.owner.waitFrames(60);
    }
}
