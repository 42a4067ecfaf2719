/*
 * Drives the random scatter of $9 in phase three: each of the 50 passes queues one trigger that
 * fires the task and then waits two frames, 100 frames of waiting per run.
 */
package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task 50 times, two frames apart.
 */
final class BossSpellPattern$10 implements Runnable {

    private BossSpellPattern owner;
    private SpawnTask aim;

	BossSpellPattern$10(BossSpellPattern owner, SpawnTask aim) {
        this.owner = owner;
        this.aim = aim;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 50; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            owner.waitFrames(2);
        }
    }
}
