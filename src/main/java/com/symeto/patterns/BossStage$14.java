/*
 * Starts the captured pooled item once through the stage, then holds the stage for 20 frames.
 * Repeated runs therefore space spawns 20 frames apart.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$14 implements Runnable {
    private PooledItem item;
    private BossStage stage;

    @Override
    public final void run() {
        stage.addAction(stage.actions.spawn.start(item));
        stage.waitFrames(20);
    }

    BossStage$14(BossStage stage, PooledItem item) {
        this.stage = stage;
        this.item = item;
    }
}
