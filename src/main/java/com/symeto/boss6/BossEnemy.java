/*
 * Builds the boss and wires all its attacks in the constructor. It queues a spawner for the bullet
 * chain, sets a fire condition and the laser settings, adds the BossEnemyCutin handler that runs
 * the burst sequence, and sets up two repeat loops that spawn scatter and aimed lasers. The
 * bullets field links these pieces: the spawner fills it, and the cut-in, the aimed shot and
 * onDestroyed read it.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.entity.Positionable;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot.LaserParams;

import java.util.Iterator;

/**
 * Boss surrounded by a chain of orbiting bullets that fire laser bursts.
 */
public final class BossEnemy extends PlayerShip {

	com.badlogic.gdx.utils.a_2<BossBullet> bullets;

	public BossEnemy(GameScreen g, GameStage stage, CharacterDef def, boolean intro) {
		super(g, stage, def, intro);
		
		setPhaseCount(1);
		applyStats(def);
		initHitbox();
		initSprite();
		applyHealth(def);
		applyScore(def);
		applyAppearance(def);
		
		setScale(3);
		radius = 20f;
		layer = GameConstants.LAYER_ENEMY;
		setTint(com.badlogic.gdx.graphics.Color.t, def);
		
		int eLevelWeak = upgradeLevel(0);
		boolean upgraded = hasUpgrade(2);
		
		// The chain length is the first upgrade level plus two, so level 0 gives 2 bullets and
		// level 3 gives 5.
		IntState bulletCnt = new IntState(eLevelWeak + 2);
		
		BossEnemyBulletSpawner initSequence = new BossEnemyBulletSpawner(this, bulletCnt, g, stage, upgraded);
		addAction(actions.tasks.spawn(initSequence));
		
		// This is assigned after the spawner is queued, and the spawner's init adds to this field,
		// so the field must exist before that task runs.
		bullets = new com.badlogic.gdx.utils.a_2<BossBullet>();
		
		applyDrops(def);
		setInvulnerable(15);
		
		CompositeCondition state1_fire = new CompositeCondition();
		// Starts true; BossEnemyCutin sets it false while the bullets charge, and the last
		// bullet's sequence sets it true again.
		BooleanState state1_fire_enable = new BooleanState(true);
		
		state1_fire.add(state1_fire_enable);
		setFireCondition(state1_fire);
		
		LaserParams laser1a = new LaserParams();
		laser1a.width = 20;
		laser1a.color = Colors.HIGHLIGHT;
		laser1a.layer = GameConstants.LAYER_LASER;
		// Only the head laser of each burst deals damage; laser1b, which is used for the trailing
		// segments, has damage 0.
		laser1a.damage = 200;
		laser1a.speed = 0;
		laser1a.alpha = 0.7f;
		laser1a.grazeable = false;
		laser1a.glow = false;
		laser1a.lifetime = 100;
		
		LaserParams laser1b = new LaserParams();
		laser1b.width = 20;
		laser1b.color = Colors.HIGHLIGHT;
		laser1b.layer = GameConstants.LAYER_LASER;
		laser1b.damage = 0;
		laser1b.speed = 0;
		laser1b.alpha = 0.7f;
		laser1b.glow = false;
		laser1b.lifetime = 100;
		
		BossEnemyFlare glow = new BossEnemyFlare(this, g, stage);
		BossEnemyGlow star = new BossEnemyGlow(this, g, stage);
		BossEnemyLaserBurst burst = new BossEnemyLaserBurst(this, g, stage, def, laser1a, laser1b);
		
		BossEnemyCutin stage1 = new BossEnemyCutin(this, state1_fire_enable, star, glow, stage, g, burst);
		addHandler(stage1);
		
		LaserParams scatterLaser = new LaserParams();
		scatterLaser.width = 5;
		scatterLaser.color = Colors.SOFT;
		scatterLaser.layer = GameConstants.LAYER_LASER;
		scatterLaser.damage = 2;
		scatterLaser.speed = 0;
		scatterLaser.alpha = 0.45f;
		scatterLaser.length = 300f;
		
		LaserParams aimedLaser = new LaserParams();
		aimedLaser.width = 7;
		aimedLaser.color = Colors.DEEP;
		aimedLaser.layer = GameConstants.LAYER_LASER;
		aimedLaser.damage = 2;
		aimedLaser.speed = 0;
		aimedLaser.alpha = 0.5f;
		
		BossEnemyScatter scatter = new BossEnemyScatter(this, g, scatterLaser, stage, def);
		// In each pass, this repeat block spawns scatter lasers after a delay of 1, and the next
		// block spawns aimed lasers after a delay of 2.
		beginRepeat();
		delay(1);
		addAction(queue.tasks.spawn(scatter));
		endRepeat();
		
		BossEnemyAimedShot aimedShot = new BossEnemyAimedShot(this, g, stage, def, aimedLaser, upgraded);
		beginRepeat();
		delay(2);
		addAction(queue.tasks.spawn(aimedShot));
		endRepeat();
		
		setTargetable(false);
		setDecoration(assets.regions.aura, false);
		setDecoration(stage.decoration, false);
		finishSetup();
		activate();

		setDefeatListener(new BossEnemyDefeat(this, stage, g));
	}

	@Override
	public final void onDestroyed() {
		// When the boss is destroyed, every bullet still held in bullets gets an explode action.
		Iterator<BossBullet> it = bullets.j();
		while(it.hasNext()) {
			BossBullet bullet = it.next();
			bullet.addAction(bullet.actions.effects.explode((Positionable) bullet));
		}
	}

}
