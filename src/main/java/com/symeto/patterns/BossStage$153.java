/*
 * Fires the stored pooled item on the boss twenty times, waiting one frame after each, so one
 * spawn lands per frame across 20 frames.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$153 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$153(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        int i = 0;
        while (i < 20) {
            this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
            this.owner.waitFrames(1);
            ++i;
        }
    }
}
