/*
 * Queues a single fire of the item on the owner. Because no wait is queued after it, the next
 * queued action follows with no pause.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Fires the item once, with no wait afterward.
 */
final class BossStage$119 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$119(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
    }
}
