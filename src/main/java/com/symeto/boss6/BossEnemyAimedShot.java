/*
 * Fires one straight laser from each chained bullet whenever the boss's repeat loop spawns this
 * task. init walks owner.bullets, builds a tracked laser at each bullet's position from the shared
 * aimed settings, and plays one shot sound per laser, so an empty chain fires nothing.
 */
package com.symeto.boss6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

import java.util.Iterator;

final class BossEnemyAimedShot extends PooledItem {

	private BossEnemy owner;

	private GameScreen game;
	private GameStage stage;
	private CharacterDef def;

	private LaserParams aimedLaserParams;
	private boolean flag;

	BossEnemyAimedShot(BossEnemy owner, GameScreen g, GameStage stage, CharacterDef def, LaserParams aimedLaser, boolean upgraded) {
		this.owner = owner;
		this.game = g;
		this.stage = stage;
		this.def = def;
		this.aimedLaserParams = aimedLaser;
		this.flag = upgraded;
	}

	@Override
	public final void init() {
		Iterator<BossBullet> it = owner.bullets.j();
		while(it.hasNext()) {
			BossBullet bullet = it.next();
			LaserShot aimedLaser = game.lasers.createTracked(game, stage).build(aimedLaserParams);
			
			// Only the upgraded boss adds a drift action to the laser, before its other movement.
			if(flag)
				aimedLaser.addAction(owner.actions.movement.drift(aimedLaser, 600, 1f));
			aimedLaser.setAngle(90);
			aimedLaser.setPosition(bullet.position);
			
			// Both speed arguments are 25, so the start speed and target speed match.
			aimedLaser.addAction(owner.actions.movement.accelerate(aimedLaser, 25, 25, AngleCache.FORWARD, 10, Interpolation.a));
			
			add(aimedLaser);
			game.assets.audio.effects.shot.play(stage.sfxVolume);
		}
	}

}
