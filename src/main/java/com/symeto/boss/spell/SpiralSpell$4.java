package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Cast callback that schedules the ring loop through a timer instead of adding it directly.
 */
final class SpiralSpell$4 implements Runnable {
    final SpiralSpell spell;
    final PooledItem task;

    SpiralSpell$4(SpiralSpell spell, PooledItem task) {
        this.spell = spell;
        this.task = task;
    }

    @Override
    public final void run() {
        SpiralSpell owner = spell;
        owner.addAction(owner.actionsBy.timers.loop(spell, new SpiralSpell$4$1(this)));
    }
}
