/*
 * Attached to WaveBoss; its pause runs the boss's onStartAction and then onEndAction when they are
 * set, and since each acts once, a pause in the middle of a cut-in still ends with the stage
 * unlocked.
 */
package com.symeto.script.boss;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class HookRunner extends Bullet2 {
	private WaveBoss owner;

	HookRunner(final WaveBoss owner, final GameScreen screen, GameStage stage) {
		super(screen, stage);
		this.owner = owner;
	}

	@Override
	public final void pause() {
		if(this.owner.onStartAction != null)
			this.owner.onStartAction.run();
		if(this.owner.onEndAction != null)
			this.owner.onEndAction.run();
	}
}
