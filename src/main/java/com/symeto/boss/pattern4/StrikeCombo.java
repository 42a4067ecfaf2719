package com.symeto.boss.pattern4;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Schedules the two items as a pair ten times, ten frames apart, so the volley spans 100 frames.
 */
final class StrikeCombo implements Runnable {
    private PetalStage owner;
    private PooledItem first;
    private PooledItem second;

    StrikeCombo(PetalStage owner, PooledItem first, PooledItem second) {
        super();
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        for(int i1 = 0; i1 < 10; ++i1) {
            this.owner.addAction(this.owner.bullets.builder.schedule(this.first));
            this.owner.addAction(this.owner.bullets.builder.schedule(this.second));
            this.owner.waitFrames(10);
        }
    }
}
