/*
 * Queues on the boss a moveWithin toward the stage centre with 50, 100, 200 and Interpolation.d,
 * wrapped in until() with the parent's trigger and 200.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;

final class BossPattern8Inner implements Runnable {

	private BossPattern8 parent;

	BossPattern8Inner(BossPattern8 pattern8) {
		parent = pattern8;
	}

	@Override
	public void run() {
		parent.owner.add(parent.owner.behaviors.movement.until(parent.owner.behaviors.movement.moveWithin(parent.owner, parent.stage.positions.center, 50, 100, 200, Interpolation.d), parent.trigger, 200));
	}

}
