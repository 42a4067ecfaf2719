/*
 * Fires the stored pooled item on the boss once per run, with no wait after it, so spacing is left
 * to whoever calls run.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$155 implements Runnable {
    private BossStage owner;
    private PooledItem item;

    BossStage$155(final BossStage owner, final PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
    }
}
