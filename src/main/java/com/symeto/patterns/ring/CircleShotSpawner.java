/*
 * Spawns one bonus circle shot at the boss per init. The shot flies out, grows, shrinks to
 * nothing, and then dispatches ShotRingTask and InitialShotTask from its own position before it is
 * killed. SequenceHandler runs this ten times per cast when the bonus option is on. The
 * per-instance seed and the running count make each launch angle repeatable yet different from
 * call to call.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class CircleShotSpawner extends PooledItem
{
	private BossSpellPattern pattern;
	private GameScreen screen;
	private GameStage stage;
	private CharacterDef character;
	private LaserShot.LaserParams centerParams;
	private PooledTask shotTask;
	private PooledTask initTask;
	private final int seed;
	private int count = 0;
	CircleShotSpawner(BossSpellPattern pattern, GameScreen g, GameStage s, CharacterDef c,
			LaserShot.LaserParams centerParams, PooledTask task, PooledTask initTask) 
	{
		super();
		// Drawn once, so every shot from this spawner takes its angle from the same seeded
		// sequence.
		seed = g.inputHandler.nextInt(0, 1000000);
		this.pattern = pattern;
		screen = g;
		stage = s;
		character = c;
		this.centerParams = centerParams;
		shotTask = task;
		this.initTask = initTask;
	}

	@Override
	public void init()
	{
		final LaserShot laserShot = screen.hudState.centerShots(screen, stage).create(centerParams);
		laserShot.setSpriteRotation(screen.inputHandler.nextFloat(0f, 360f));
		laserShot.completed = false;
		laserShot.moveTo(pattern.worldPosition);
		// count grows after each init, so each call gets its own angle from seededLerp with bounds
		// 40 and 140; the same seed and count give the same angle.
		float ySpeed = GameUtils.seededLerp(40f, 140f,
		count, seed);
		laserShot.setRotationFromDegrees(ySpeed);
		laserShot.addAction(pattern.actions.motion.accelerate(laserShot, screen.inputHandler.nextFloat(0f, 10f), 0.0f, AngleCache.ANGLE_90,
				50, Interpolation.a, 50));
		laserShot.addAction(pattern.actions.motion.accelerate(laserShot, 5f, 0.0f, AngleCache.ANGLE_90,
				50, Interpolation.a, 50));
		pattern.attach(laserShot);
		laserShot.activateListeners();
		laserShot.beginSequence();
		laserShot.waitFrames(30);
		// With the bonus params' speed of 15, the shot grows to 15 × 2 + 15 = 45 over 15 frames.
		laserShot.addAction(pattern.sequence.scale.resizeTo(laserShot, centerParams.speed * 2f + 15f, 15, Interpolation.f));
		laserShot.waitFrames(15);
		laserShot.addAction(pattern.sequence.scale.resizeTo(laserShot, 0f, 15, Interpolation.e));
		laserShot.waitFrames(15);
		//spawn the two tasks
		laserShot.addAction(pattern.sequence.tasks.dispatch(laserShot, shotTask));
		laserShot.addAction(pattern.sequence.tasks.dispatch(laserShot, initTask));
		laserShot.waitFrames(1);
		laserShot.addAction(pattern.sequence.motion.kill(laserShot));
		laserShot.endSequence();
		add(laserShot);
		count++;
	}
	
}
