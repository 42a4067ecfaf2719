/*
 * Runs fifteen rounds. Each round starts both captured items, first before second, then waits 2
 * frames. One run issues thirty spawns over 30 frames of waiting.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$144 implements Runnable {
    private BossStage stage;
    private PooledItem first;
    private PooledItem second;

    @Override
    public final void run() {
        for(int i = 0; i < 15; ++i) {
            stage.addAction(stage.actions.spawn.start(first));
            stage.addAction(stage.actions.spawn.start(second));
            stage.waitFrames(2);
        }
    }

    BossStage$144(BossStage stage, PooledItem first, PooledItem second) {
        this.stage = stage;
        this.first = first;
        this.second = second;
    }
}
