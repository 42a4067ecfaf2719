/*
 * A Runnable that queues one firing of the wrapped item on the boss; in SpellCardBoss the third
 * card's charge cue carries it, and the item is the BossPattern6 spray.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossPattern7 implements Runnable {

	private final PooledItem pattern; private SpellCardBoss owner;

	BossPattern7(SpellCardBoss owner, PooledItem pattern6) {
		this.owner = owner;
		pattern = pattern6;
	}

	@Override
	public void run() {
		owner.add(owner.actions.patterns.fire(pattern));
	}

}
