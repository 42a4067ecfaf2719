package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task a set number of times, one frame apart.
 */
final class BossSpellPattern$19 implements Runnable {

	private BossSpellPattern owner;
	private int count;
    private SpawnTask aim;
    
	BossSpellPattern$19(BossSpellPattern owner, int count, SpawnTask aim) {
		this.owner = owner;
		this.count = count;
        this.aim = aim;

    }

    @Override
    public final void run() {
    
        // count is the same value that sized $18's cycler.
        for (int i = 0; i < count; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            // With a count of 40, for example, one run lasts 40 frames.
            owner.waitFrames(1);
        }
    }
}
