/*
 * Starts the same pooled item twice in a single run, then waits one frame. Each run yields two
 * spawns per frame of waiting.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$140 implements Runnable {
    private PooledItem item;
    private BossStage stage;

    @Override
    public final void run() {
        stage.addAction(stage.actions.spawn.start(item));
        stage.addAction(stage.actions.spawn.start(item));
        stage.waitFrames(1);
    }

    BossStage$140(BossStage stage, PooledItem item) {
        this.stage = stage;
        this.item = item;
    }
}
