/*
 * Each run schedules a spawnLoop script whose body launches the source item and then waits 150
 * frames, so each pass yields one launch.
 */
package com.symeto.content.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class FadeWaitRunnable implements Runnable {
    final BossStage owner;
    final PooledItem source;

    FadeWaitRunnable(BossStage owner, PooledItem i) {
        this.owner = owner;
        source = i;
    }

    @Override
    public void run() {
        owner.schedule(owner.effects.scripts.spawnLoop(owner, new Runnable() {
            @Override
            public void run() {
                owner.schedule(owner.effects.tasks.launch(source));
                owner.waitFrames(150);
            }
        }));
    }
}
