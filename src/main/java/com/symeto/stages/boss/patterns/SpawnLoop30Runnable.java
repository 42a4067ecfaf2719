package com.symeto.stages.boss.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Schedules the given task on the stage 30 times, waiting 2 frames between each.
 */
final class SpawnLoop30Runnable implements Runnable {
    private BossStage stage;
    private PooledItem item;

    SpawnLoop30Runnable(BossStage stage, PooledItem item) {
        this.stage = stage;
        this.item = item;
    }

    @Override
    public final void run() {
        // The loop schedules 30 times with waitFrames(2) after each, the last included, so 60
        // frames of waits are queued in total.
        for (int spawnLoop = 0; spawnLoop < 30; ++spawnLoop) {
            stage.addAction(stage.scheduled.tasks.schedule(item));
            stage.waitFrames(2);
        }
    }
}
