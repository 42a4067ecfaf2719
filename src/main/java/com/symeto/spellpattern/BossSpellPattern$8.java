/*
 * Drives $7 in phase three: 50 triggers four frames apart, one per step of $7's 50-step timer,
 * with 200 frames of waiting in a full run.
 */
package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task 50 times, four frames apart.
 */
final class BossSpellPattern$8 implements Runnable {

    private BossSpellPattern owner;
    private SpawnTask aim;

	BossSpellPattern$8(BossSpellPattern owner, SpawnTask aim) {
        this.owner = owner;
        this.aim = aim;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 50; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            owner.waitFrames(4);
        }
    }
}
