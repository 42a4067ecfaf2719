package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task 17 times, one frame apart.
 */
final class BossSpellPattern$13 implements Runnable {

    private BossSpellPattern owner;
    private SpawnTask aim;

	BossSpellPattern$13(BossSpellPattern owner, SpawnTask aim) {
        this.owner = owner;
        this.aim = aim;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 17; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            owner.waitFrames(1);
        }
    }
}
