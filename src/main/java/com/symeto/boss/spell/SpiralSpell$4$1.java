package com.symeto.boss.spell;

final class SpiralSpell$4$1 implements Runnable {
    private SpiralSpell$4 parent;

    SpiralSpell$4$1(SpiralSpell$4 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // One pass of the ring loop: the emitter runs once, then a one-frame delay.
        parent.spell.addAction(parent.spell.actionsBy.tasks.loop(parent.task));
        parent.spell.delay(1);
    }
}
