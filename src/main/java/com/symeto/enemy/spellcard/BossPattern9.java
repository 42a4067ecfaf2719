/*
 * A Runnable that queues one firing of the wrapped item on the boss and then a pause of delay
 * frames. SpellCardBoss loops it with BossPattern1, so delay is the gap between volleys, from 30
 * down to 18 by difficulty.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossPattern9 implements Runnable {

	private SpellCardBoss owner; final PooledItem pattern; private int delay;

	BossPattern9(SpellCardBoss owner, PooledItem pattern8, int durationBuffer) {
		this.owner = owner;
		this.pattern = pattern8;
		delay = durationBuffer;
	}

	@Override
	public void run() {
		owner.add(owner.actions.patterns.fire(pattern));
		owner.pause(delay);
	}

}
