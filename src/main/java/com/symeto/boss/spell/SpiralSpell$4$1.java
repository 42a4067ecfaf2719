package com.symeto.boss.spell;

final class SpiralSpell$4$1 implements Runnable {
    private SpiralSpell$4 parent;

    SpiralSpell$4$1(SpiralSpell$4 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Starts the ring loop, then adds a one-frame delay.
        parent.spell.addAction(parent.spell.actionsBy.tasks.loop(parent.task));
        parent.spell.delay(1);
    }
}
