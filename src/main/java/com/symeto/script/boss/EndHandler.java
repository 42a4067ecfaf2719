/*
 * Runs when the boss is defeated: it moves the stage to phase 4, drops the boss's immortality, and
 * cancels its patterns. It then plays an explosion at the stage's sound position, shakes the
 * camera and queues the boss's own kill action.
 */
package com.symeto.script.boss;

import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class EndHandler extends EnemyBase.Callback {
	private WaveBoss owner;
	private GameStage stage;
	private GameScreen screen;

	EndHandler (final WaveBoss owner, final GameStage stage, final GameScreen screen) {
		this.owner = owner;
		this.stage = stage;
		this.screen = screen;
	}

	@Override
	public final void onEvent(final EnemyBase defeated) {
		// クリア処理
		stage.phase = 4;
		owner.setFinished(false);
		owner.immortal = false;
		owner.cancelPatterns();
		screen.assets.audio.sfx.explosion.playAt(stage.soundPosition);
		stage.addAction(owner.actions.camera.shake(stage, 30, 15));
		owner.addAction(owner.actions.lifecycle.kill(owner));
	}
}
