/*
 * Drives $14 in phase one: 60 triggers, each followed by a one-frame wait, one per step of the
 * 60-step volley Cycler in $14, so a run covers one full cycle.
 */
package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task 60 times, one frame apart.
 */
final class BossSpellPattern$15 implements Runnable {

    private BossSpellPattern owner;
    private SpawnTask aim;
    
	BossSpellPattern$15(BossSpellPattern owner, SpawnTask aim) {
        this.owner = owner;
        this.aim = aim;
    }
    
    @Override
    public final void run() {
        for (int i = 0; i < 60; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            owner.waitFrames(1);
        }
    }
}
