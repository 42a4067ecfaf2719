/*
 * Fires the stored pooled item twice back to back with no wait between, so both spawns are queued
 * in the same run.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$20 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$20(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
        this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
    }
}
