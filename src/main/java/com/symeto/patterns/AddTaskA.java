/*
 * Runnable that, when run, has the owner's spawner actions turn the stored pooled item into an
 * action and queues that action on the owner.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class AddTaskA implements Runnable {
    private BossStage owner;
    private PooledItem item;

    @Override
    public final void run() {
        this.owner.addAction(this.owner.actions.spawners.run(this.item));
    }

    AddTaskA(BossStage owner, PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

}
