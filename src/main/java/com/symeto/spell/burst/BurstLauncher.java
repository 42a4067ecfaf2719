/*
 * Builds a BurstSpell's attack: running it places one BurstShot, then a 50-frame pause, between
 * the spell's beginLoop and endLoop calls.
 */
package com.symeto.spell.burst;

import com.symeto.effects.AimedShot;

final class BurstLauncher implements Runnable {
	final BurstSpell spell;
	final AimedShot.AimedParams params;

	BurstLauncher(BurstSpell spell, AimedShot.AimedParams params) {
		this.spell = spell; this.params = params;
	}
	@Override
	public final void run() {
		BurstShot shot = new BurstShot(this);
		
		spell.beginLoop();
		spell.addAction(spell.spawns.control.run(shot));
		spell.pauseFrames(50);
		spell.endLoop();
	}
}
