package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.script.pattern.EntitySpawner;

/**
 * Fires the wrapped pattern from the given emitter in a loop, with a pause of 5 between shots;
 * repeat(10) bounds the loop.
 */
final class BossPattern11 extends EntitySpawner {

	private final EntitySpawner pattern; private final SpellCardBoss owner;

	BossPattern11(SpellCardBoss owner, EntitySpawner pattern3) {
		this.owner = owner;
		this.pattern = pattern3;
	}

	@Override
	public void spawnAt(Bullet2 emitter) {
		emitter.beginLoop();
		emitter.add(owner.actions.patterns.fireFrom(emitter, pattern));
		emitter.pause(5);
		emitter.repeat(10);
	}

}
