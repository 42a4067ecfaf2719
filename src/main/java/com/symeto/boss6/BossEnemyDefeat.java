/*
 * Callback run when the boss is defeated: it marks the stage state, stops the boss and plays the
 * death effects.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossEnemyDefeat extends EnemyBase.Callback {
	
	private BossEnemy owner;

	private GameStage stage;
	private GameScreen game;

	BossEnemyDefeat(BossEnemy owner, GameStage stage, GameScreen g) {
		this.owner = owner;
		this.stage = stage;
		this.game = g;
	}

	@Override
	public final void onDefeated(EnemyBase _this) {
		stage.state = 4;
		
		owner.setAlive(false);
		owner.damageable = false;
		// The queue is cleared before despawn is added, so the despawn action is not dropped with
		// the rest.
		owner.clearActions();
		
		game.assets.audio.effects.explosion.play(stage.sfxVolume);
		stage.addAction(owner.actions.camera.shake(stage, 30, 15));
		owner.addAction(owner.actions.tasks.despawn(owner));
	}
	
}
