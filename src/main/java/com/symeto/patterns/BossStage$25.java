package com.symeto.patterns;

import com.symeto.GameScreen;

/**
 * Schedules an aimed wave through a callback and then waits 50 frames.
 */
final class BossStage$25 implements Runnable {
	final BossStage stage;

	final GameScreen screen;

	BossStage$25(BossStage stage, GameScreen screen) {
		super();
		this.stage = stage;
		this.screen = screen;
	}

	@Override
	public final void run() {
		stage.addCreator(stage.actions.shooter.createCallback(new BossStage$25$1(this)));
		// This 50-frame wait follows the callback and spaces one aimed wave from the next.
		stage.waitFrames(50);
	}
}
