/*
 * A task that BossEnemyCutin spawns on a bullet first in each charge; it adds one flash effect on
 * the flash layer that follows that bullet.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class BossEnemyGlow extends PooledTask {

	private BossEnemy owner;

	private GameScreen game;
	private GameStage stage;

	BossEnemyGlow(BossEnemy owner, GameScreen g, GameStage stage) {
		this.owner = owner;
		this.game = g;
		this.stage = stage;
	}

	@Override
	public final void dispatch(Bullet2 bullet) {
		EffectActor flash = game.effectPool.obtain(game, stage, game.assets.regions.flash);
		flash.layer = GameConstants.LAYER_FLASH;
		// Following the bullet keeps the flash on it while the bullet orbits.
		flash.follow(bullet);

		add(flash);
	}

}
