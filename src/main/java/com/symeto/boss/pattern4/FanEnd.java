package com.symeto.boss.pattern4;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * When run, queues a despawn of the held item as a stage action.
 */
final class FanEnd implements Runnable {
    private PetalStage stage;
    private PooledItem item;

    @Override
    public final void run() {
        this.stage.addAction(this.stage.factories.cleanup.despawn(this.item));
    }

    FanEnd(PetalStage stage, PooledItem item) {
        this.stage = stage;
        this.item = item;
    }
}
