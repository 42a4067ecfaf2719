/*
 * Fires the stored pooled item fifteen times with a two-frame wait after each, spreading the
 * spawns over 30 frames.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$2 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$2(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        int i = 0;
        while (i < 15) {
            this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
            this.owner.waitFrames(2);
            ++i;
        }
    }
}
