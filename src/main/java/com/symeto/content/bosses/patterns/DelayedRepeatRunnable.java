/*
 * Each run schedules one script through scripts.spawn. That script's body launches the source item
 * 20 times, 5 frames apart. The loop and its waits live in the inner Runnable, not in this run.
 */
package com.symeto.content.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class DelayedRepeatRunnable implements Runnable {
    final BossStage owner;
    final PooledItem source;

    DelayedRepeatRunnable(BossStage owner, PooledItem i) {
        this.owner = owner;
        source = i;
    }

    @Override
    public void run() {
        owner.schedule(owner.effects.scripts.spawn(owner, new Runnable() {
            @Override
            public void run() {
                for (int k = 0; k < 20; k++) {
                    owner.schedule(owner.effects.tasks.launch(source));
                    owner.waitFrames(5);
                }
            }
        }));
    }
}
