/*
 * Each run launches one pooled item 200 times: 50 rounds of four launches, each round followed by
 * waitFrames(2), about 100 frames in all.
 */
package com.symeto.content.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BurstRepeater implements Runnable {
    private PooledItem item;

    private BossStage owner;

    BurstRepeater(BossStage owner, PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        for (int k = 0; k < 50; k++) {
            owner.schedule(owner.effects.tasks.launch(item));
            owner.schedule(owner.effects.tasks.launch(item));
            owner.schedule(owner.effects.tasks.launch(item));
            owner.schedule(owner.effects.tasks.launch(item));
            owner.waitFrames(2);
        }
    }
}
