package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.script.pattern.Spawner;

/**
 * Adds one firing of BossPattern14 to the owner; the phase runs this once.
 */
final class BossPattern15 implements Runnable {

	final Spawner pattern; final SpellCardBoss owner;

	BossPattern15(SpellCardBoss owner, Spawner pattern7) {
		this.owner = owner;
		pattern = pattern7;
	}

	@Override
	public void run() {
		owner.add(owner.actions.patterns.fire(pattern));
	}

}
