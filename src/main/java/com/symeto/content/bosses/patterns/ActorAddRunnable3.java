/*
 * Each run launches the pooled item through owner.effects.tasks.launch and schedules the result on
 * the owning BossStage.
 */
package com.symeto.content.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ActorAddRunnable3 implements Runnable {
    private PooledItem item;

    private BossStage owner;

    ActorAddRunnable3(BossStage owner, PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        owner.schedule(owner.effects.tasks.launch(item));
    }
}
