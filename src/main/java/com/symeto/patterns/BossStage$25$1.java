package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Rotation;

final class BossStage$25$1 implements Runnable {

	private BossStage$25 parent;

	BossStage$25$1(BossStage$25 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		// aim at the spawn point, jittered by up to 15 degrees either way
		final Rotation r = new Rotation(parent.screen.gameSession.spawnPoint(parent.stage));
		r.rotate(parent.screen.inputHandler.randomFloat(-15F, 15F));
		// The spawn point and jitter are read when the callback runs, so each wave aims afresh.
		parent.stage.addCreator(
				parent.stage.bullets.shooter.emitWave(parent.stage, 5F, 1F, r, 60, Interpolation.a, 60));
	}

}
