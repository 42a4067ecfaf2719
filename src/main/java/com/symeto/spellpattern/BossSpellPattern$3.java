package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task a set number of times, ten frames apart.
 */
final class BossSpellPattern$3 implements Runnable {

	private BossSpellPattern owner;
	private int count;
    private SpawnTask aim;
    
	BossSpellPattern$3(BossSpellPattern owner, int count, SpawnTask aim) {
		this.owner = owner;
		this.count = count;
        this.aim = aim;

    }

    @Override
    public final void run() {
    
        // With a count of 5, one run lasts 50 frames.
        for (int i = 0; i < count; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            owner.waitFrames(10);
        }
    }
}
