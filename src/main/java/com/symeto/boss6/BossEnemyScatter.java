/*
 * Fires a fan of five thin lasers from the boss's position whenever the boss's repeat loop spawns
 * this task, with one shot sound per laser.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class BossEnemyScatter extends PooledItem {

	private BossEnemy owner;
	private GameScreen game;

	private LaserParams params;
	private GameStage stage;
	private CharacterDef def;

	BossEnemyScatter(BossEnemy owner, GameScreen g, LaserParams scatterParams, GameStage stage, CharacterDef def) {
		this.owner = owner;
		this.game = g;
		this.params = scatterParams;
		this.stage = stage;
		this.def = def;
	}

	@Override
	public final void init() {
		for(int i = 0 ; i < 5 ; i++) {
			float rand_sub = game.random.nextFloat(-2f, 0);
			float rand_add = game.random.nextFloat(0, 5);
			// rand_sub is drawn between -2 and 0, so the width lands between 8 and 10; this value
			// is written into the shared params.
			params.width = rand_sub + 10;
			LaserShot laser = game.lasers.create(game, stage).build(params);
			// GameUtils.spreadAngle turns index i of 5 into this laser's angle, with 20 and 90 as
			// fixed arguments.
			laser.setAngle(GameUtils.spreadAngle(5, i, 20,
					  90, true, com.badlogic.gdx.math.Interpolation.a));
			laser.setPosition(owner.position);
			
			// Each laser starts at speed 35 and heads toward 35 plus rand_add, which is at most
			// 40.
			laser.addAction(owner.actions.movement.accelerate(laser, 35, rand_add + 35,
					AngleCache.FORWARD, 10, com.badlogic.gdx.math.Interpolation.a));
			
			add(laser);
			game.assets.audio.effects.shot.play(stage.sfxVolume);
		}
	}

}
