package com.symeto.spell.burst;

import com.symeto.SymeTo.bullet.Bullet;

final class BurstLauncher implements Runnable {
	final BurstSpell spell;
	final Bullet.Config params;

	BurstLauncher(BurstSpell spell, Bullet.Config params) {
		this.spell = spell; this.params = params;
	}
	@Override
	public final void run() {
		BurstShot shot = new BurstShot(this);
		
		// One attack is a single queued shot followed by a 50-frame hold before the attack ends.
		spell.beginAttack();
		spell.addAction(spell.spawns.control.run(shot));
		spell.pauseFrames(50);
		spell.endAttack();
	}
}
