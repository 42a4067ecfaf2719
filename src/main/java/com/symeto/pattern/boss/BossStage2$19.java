/*
 * Queues five activations of its pattern, 30 frames apart. BossStage2 wraps the BossStage2$18
 * flower in it, so on a new pattern the five rings alternate spin, starting with the positive one.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage2$19 implements Runnable {

    private BossStage2 owner;
    private PooledItem pattern;

    BossStage2$19(BossStage2 owner, PooledItem pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        for(int i = 0; i < 5; ++i) {
            owner.addAction(owner.actions.spawning.activate(pattern));
            owner.waitFrames(30);
        }
    }
}
