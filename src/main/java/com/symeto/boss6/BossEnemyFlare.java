/*
 * A task that BossEnemyCutin spawns on a bullet; it adds two glow-layer flare effects that follow
 * that bullet.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class BossEnemyFlare extends PooledTask {

	private BossEnemy owner;

	private GameScreen game;
	private GameStage stage;

	BossEnemyFlare(BossEnemy owner, GameScreen game, GameStage stage) {
		this.owner = owner;
		this.game = game;
		this.stage = stage;
	}

	@Override
	public final void dispatch(Bullet2 bullet) {
		// One seed feeds both effects, so the outer and inner flares are built from the same
		// random value.
		int rand = game.random.nextInt(0, 100000);
		
		EffectActor flare = game.effectPool.obtainSeeded(game, stage, game.assets.regions.flareOuter, rand);
		flare.layer = GameConstants.LAYER_GLOW;
		flare.follow(bullet);
		// Both flares use the same offset (0, 25) from the bullet, which keeps them aligned while
		// they follow it.
		flare.setOffset(0, 25);
		
		EffectActor flare2 = game.effectPool.obtainSeeded(game, stage, game.assets.regions.flareInner, rand);
		flare2.layer = GameConstants.LAYER_GLOW;
		flare2.color = Colors.HIGHLIGHT;
		flare2.follow(bullet);
		flare2.setOffset(0, 25);
		
		add(flare2);
		add(flare);
	}

}
