/*
 * Adds one scheduled action to the stage for the stored pooled item. The item is fixed at
 * construction, so every run schedules that same instance.
 */
package com.symeto.stages.boss.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Schedules the given task on the stage once.
 */
final class SpawnOnceRunnable implements Runnable {
    private BossStage stage;
    private PooledItem item;

    SpawnOnceRunnable(BossStage stage, PooledItem item) {
        this.stage = stage;
        this.item = item;
    }

    @Override
    public final void run() {
        stage.addAction(stage.scheduled.tasks.schedule(item));
    }
}
