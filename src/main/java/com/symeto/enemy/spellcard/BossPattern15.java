/*
 * A Runnable that queues one firing of the wrapped item on the boss; SpellCardBoss runs it once to
 * spawn BossPattern14.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossPattern15 implements Runnable {

	final PooledItem pattern; final SpellCardBoss owner;

	BossPattern15(SpellCardBoss owner, PooledItem pattern7) {
		this.owner = owner;
		pattern = pattern7;
	}

	@Override
	public void run() {
		owner.add(owner.actions.patterns.fire(pattern));
	}

}
