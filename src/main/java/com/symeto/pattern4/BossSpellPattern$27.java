/*
 * Queues one invoke action for item on the owner each time it runs, so item runs through the
 * owner's action list instead of being called directly.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossSpellPattern$27 implements Runnable {

    private BossSpellPattern owner;
    private PooledItem item;

    BossSpellPattern$27(BossSpellPattern owner, PooledItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        owner.addAction(owner.bulletFactories.taskFactory.invoke(item));
    }

}
