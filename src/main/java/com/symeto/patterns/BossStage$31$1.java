/*
 * Wraps the circle emitter built from gameStage's sprites in a gate on the parent's flag, and adds
 * that gated creator to the parent's stage.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;

final class BossStage$31$1 implements Runnable {

	private BossStage$31 parent;

	BossStage$31$1(BossStage$31 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.stage.addCreator(parent.stage.bullets.shooter.emitGate(
				parent.stage.bullets.shooter.emitCircle(parent.stage, parent.gameStage.spriteSet.sprites, 100f, 200, Interpolation.d),
				parent.flag, 200));
	}

}
