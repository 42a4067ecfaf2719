/*
 * Queues on the boss a move toward the stage centre with 100, 200 and Interpolation.d, wrapped in
 * until() with the parent's trigger and 200; it reads owner, stage and trigger from the parent.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;

final class BossPattern2Inner implements Runnable {

	private BossPattern2 parent;

	BossPattern2Inner(BossPattern2 pattern2) {
		parent = pattern2;
	}

	@Override
	public void run() {
		parent.owner.add(parent.owner.behaviors.movement.until(parent.owner.behaviors.movement.moveTo(parent.owner, parent.stage.positions.center, 100, 200, Interpolation.d), parent.trigger, 200));
	}

}
