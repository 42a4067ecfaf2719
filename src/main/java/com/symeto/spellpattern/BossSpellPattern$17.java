/*
 * Drives $16 in phase two: one trigger, then a two-frame wait. BossSpellPattern repeats it through
 * sequences.repeat, so each repeat spaces the volleys two frames apart.
 */
package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task once, then waits two frames.
 */
final class BossSpellPattern$17 implements Runnable {

    private BossSpellPattern owner;
    private SpawnTask aim;
    
	BossSpellPattern$17(BossSpellPattern owner, SpawnTask aim) {
        this.owner = owner;
        this.aim = aim;
    }
    
    @Override
    public final void run() {
        owner.addBehavior(owner.behaviors.triggers.fire(aim));
        owner.waitFrames(2);
    }
}
