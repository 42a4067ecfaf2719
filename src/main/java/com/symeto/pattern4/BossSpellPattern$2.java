/*
 * Resets the pattern's colour when run, then queues count runs of a pooled item on the pattern,
 * each followed by a delay of 2.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossSpellPattern$2 implements Runnable {
    private BossSpellPattern pattern;
    private int count;
    private PooledItem item;

    BossSpellPattern$2(BossSpellPattern pattern, int count, PooledItem item) {
        this.pattern = pattern;
        this.count = count;
        this.item = item;
    }

    @Override
    public final void run() {
        this.pattern.addAction(this.pattern.effectFactory.colors.reset((TransformActor) this.pattern));
        // With count 3 this queues run, delay, run, delay, run, delay; a count of 0 or less queues
        // only the reset.
        for (int i = 0; i < this.count; i++) {
            this.pattern.addAction(this.pattern.effectFactory.spawns.run(this.item));
            this.pattern.delay(2);
        }
    }
}
