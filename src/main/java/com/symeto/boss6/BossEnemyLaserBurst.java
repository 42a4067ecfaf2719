/*
 * Fires the laser burst that ends each bullet's cut-in: a damaging head laser plus 20 trailing
 * segments that do not collide. dispatch shakes the camera, builds the head from laserParamA,
 * hooks BossEnemyLaserBurstHandler for hits, then chains segments from laserParamB behind it.
 */
package com.symeto.boss6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class BossEnemyLaserBurst extends PooledTask {

	final BossEnemy owner;

	final GameScreen game;
	final GameStage stage;

	private CharacterDef def;
	private LaserParams laserParamA;
	private LaserParams laserParamB;

	private Callbacks.DualArgCallback handler;

	BossEnemyLaserBurst(BossEnemy owner, GameScreen g, GameStage stage, CharacterDef def, LaserParams laserParamA, LaserParams laserParamB) {
		// The handler keeps this object and reads game and stage only when a hit occurs, so it can
		// be created before those fields are assigned.
		this.handler = new BossEnemyLaserBurstHandler(this);
		this.owner = owner;
		this.game = g;
		this.stage = stage;
		
		this.def = def;
		this.laserParamA = laserParamA;
		this.laserParamB = laserParamB;
	}

	@Override()
	public final void dispatch(Bullet2 target) {
		stage.addAction(owner.actions.camera.shake(stage, 10, 20));
		
		LaserShot firstLaser = game.lasers.create(game, stage).build(laserParamA);
		firstLaser.thickness = 1.3f;
		firstLaser.setPosition(target.position);
		
		firstLaser.setAngle(90);
		
		firstLaser.addAction(owner.actions.movement.accelerateAt(firstLaser, 40, 40, 90, 120, Interpolation.a));
		add(firstLaser);
		
		firstLaser.setHitListener(handler);
		
		// Chain of segments trailing the head laser, each narrower than the last
		for(int i = 0 ; i < 20 ; i++) {
			// This writes into the shared laserParamB, so the last width stays there after
			// dispatch. The fraction (i+1)/20 runs 0.05, 0.10 … 1.0, interpolating between the
			// head width (20) and 4.
			laserParamB.width = com.badlogic.gdx.math.Interpolation.e.apply(laserParamA.width, 4, (float)(i+1) / 20);
			LaserShot secondLaser = game.lasers.create(game, stage).build(laserParamB);
			secondLaser.thickness = 2;
			secondLaser.collides = false;
			secondLaser.setPosition(target.position);
			secondLaser.makeSegment();
			
			secondLaser.addAction(owner.actions.movement.trail(secondLaser, firstLaser, 0.9f));
			firstLaser.setNext(secondLaser);
			add(secondLaser);
			
			// Each segment trails the one before it, so the chain runs from the head through
			// segments 1 to 20 in order.
			firstLaser = secondLaser;
		}
	}

}
