package com.symeto.stages.boss.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Schedules the given task on the stage 5 times, waiting 5 frames between each.
 */
final class SpawnLoop5Runnable implements Runnable {
    private BossStage stage;
    private PooledItem item;

    SpawnLoop5Runnable(BossStage stage, PooledItem item) {
        this.stage = stage;
        this.item = item;
    }

    @Override
    public final void run() {
        // The loop schedules five times with waitFrames(5) after each, the last included, so 25
        // frames of waits are queued in total.
        for (int spawnLoop = 0; spawnLoop < 5; ++spawnLoop) {
            stage.addAction(stage.scheduled.tasks.schedule(item));
            stage.waitFrames(5);
        }
    }
}
