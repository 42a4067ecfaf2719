/*
 * Queues count invoke actions for item on the owner, then one toggle of flag, so the toggle is
 * added after every invoke. With count 0, only the toggle is queued.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossSpellPattern$33 implements Runnable {

    private BossSpellPattern owner;
    private int count;
    private PooledItem item;
    private BooleanState flag;

    BossSpellPattern$33(BossSpellPattern owner, int count, PooledItem item, BooleanState flag) {
        this.owner = owner;
        this.count = count;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public final void run() {
        for (int i = 0; i < count; i++) {
            owner.addAction(owner.bulletFactories.taskFactory.invoke(item));
        }
        owner.addAction(owner.bulletFactories.patternFactory.toggle(flag));
    }

}
