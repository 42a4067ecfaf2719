/*
 * Runnable that, when run, passes the stored pooled item to the owner's spawner actions and queues
 * the resulting action on the owner.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class AddTaskB implements Runnable {
    private BossStage owner;
    private PooledItem item;

    @Override
    public final void run() {
        this.owner.addAction(this.owner.actions.spawners.run(this.item));
    }

    AddTaskB(BossStage owner, PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

}
