package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Schedules a circle emitter gated by {@code flag} through a callback and then
 * waits 150 frames.
 */
final class BossStage$31 implements Runnable {
	final BossStage stage;

	final GameStage gameStage;

	final BooleanState flag;

	BossStage$31(BossStage stage, GameStage gameStage, BooleanState flag) {
		super();
		this.stage = stage;
		this.gameStage = gameStage;
		this.flag = flag;
	}

	@Override
	public final void run() {
		// The emitter is built inside a callback so it is created when the step runs, and then 150
		// frames pass.
		stage.addCreator(stage.actions.shooter.createCallback(new BossStage$31$1(this)));
		stage.waitFrames(150);
	}
}
