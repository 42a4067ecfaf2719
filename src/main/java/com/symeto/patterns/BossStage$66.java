/*
 * The two pooled tasks are attached to the boss itself, not to spawned shots, so whatever each
 * dispatches starts from the boss.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * Alternates the two ring tasks on the boss: first, 40 frames, second, 40 frames.
 */
final class BossStage$66 implements Runnable {
    private BossStage owner;
    private PooledTask first;
    private PooledTask second;

    BossStage$66(final BossStage owner, final PooledTask first, final PooledTask second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Five rounds of two 40-frame waits make 400 frames, and each task is attached five times,
        // first always ahead of second within a round.
        for (int i = 0; i < 5; i++) {
            this.owner.addAction(this.owner.actions.patterns.attach(this.owner, this.first));
            this.owner.waitFrames(40);
            this.owner.addAction(this.owner.actions.patterns.attach(this.owner, this.second));
            this.owner.waitFrames(40);
        }
    }
}
