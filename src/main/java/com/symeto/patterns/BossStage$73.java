/*
 * A boss step that queues repeat fire actions for the shared pooled item, each followed by a
 * 20-frame wait.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Fires the item {@code repeat} times, 20 frames apart, then rests 60 frames.
 */
final class BossStage$73 implements Runnable {
    private BossStage owner;
    private PooledItem item;
    private int repeat;

    BossStage$73(final BossStage owner, final PooledItem item, final int repeat) {
        this.owner = owner;
        this.item = item;
        this.repeat = repeat;
    }

    @Override
    public final void run() {
        // With repeat 3 a run spans 3 * 20 + 60 = 120 frames; repeat 0 or less fires nothing and
        // leaves only the 60-frame wait.
        for (int i = 0; i < this.repeat; i++) {
            this.owner.addAction(this.owner.spriteFactory.spawns.fire(this.item));
            this.owner.waitFrames(20);
        }
        this.owner.waitFrames(60);
    }
}
