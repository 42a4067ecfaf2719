package com.symeto.spellpattern;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * Fires the given task a set number of times, two frames apart.
 */
final class BossSpellPattern$6 implements Runnable {

	private BossSpellPattern owner;
	private int count;
    private SpawnTask aim;
    
	BossSpellPattern$6(BossSpellPattern owner, int count, SpawnTask aim) {
		this.owner = owner;
		this.count = count;
        this.aim = aim;

    }

    @Override
    public final void run() {
    
        // count is the value that sized $5's cycler; for example 10 calls span 20 frames.
        for (int i = 0; i < count; i++) {
            owner.addBehavior(owner.behaviors.triggers.fire(aim));
            owner.waitFrames(2);
        }
    }
}
