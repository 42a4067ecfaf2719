/*
 * A Runnable that queues one firing of the wrapped item on the boss; SpellCardBoss runs it once to
 * spawn the BossPattern3 laser rings.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossPattern4 implements Runnable {

	private SpellCardBoss owner; final PooledItem pattern;

	BossPattern4(SpellCardBoss owner, PooledItem pattern3) {
		this.owner = owner;
		pattern = pattern3;
	}

	@Override
	public void run() {
		owner.add(owner.actions.patterns.fire(pattern));
	}

}
