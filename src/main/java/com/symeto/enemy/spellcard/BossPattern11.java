/*
 * Queues a loop on the given emitter that fires the wrapped pattern from it and waits 5 frames,
 * closed by repeat(10); in SpellCardBoss the wrapped pattern is BossPattern10.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

final class BossPattern11 extends PooledTask {

	private final PooledTask pattern; private final SpellCardBoss owner;

	BossPattern11(SpellCardBoss owner, PooledTask pattern3) {
		this.owner = owner;
		this.pattern = pattern3;
	}

	@Override
	public void spawnAt(Bullet2 emitter) {
		// beginLoop has to come before the steps it encloses, which repeat(10) then closes.
		emitter.beginLoop();
		emitter.add(owner.actions.patterns.fireFrom(emitter, pattern));
		emitter.pause(5);
		emitter.repeat(10);
	}

}
