/*
 * Dispatched by each bonus circle shot. It fires three burst shots from the parent's position,
 * each followed by a chain of ten non-interactive trail shots. The burst angle comes from a seeded
 * sequence indexed by a running round. Each burst carries the shared ShotRingCallback and is
 * killed after 240 frames.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class ShotRingTask extends PooledTask
{
	BossSpellPattern pattern;
	GameScreen screen;
	GameStage stage;
	private CharacterDef character;
	private LaserShot.LaserParams burstParams;
	private LaserShot.LaserParams ringParams;
	private final int seed;
	private int round;
	private Callbacks.DualArgCallback callback;
	ShotRingTask(BossSpellPattern pattern, GameScreen g, GameStage s, CharacterDef c,
			LaserShot.LaserParams burstParams, LaserShot.LaserParams ringParams)
	{
		this.pattern = pattern;
		screen = g;
		stage = s;
		character = c;
		this.burstParams = burstParams;
		this.ringParams = ringParams;
		// Drawn once per task, so the angle sequence is fixed for the life of the pattern.
		seed = g.inputHandler.nextInt(0, 1000000);
		round = 0;
		callback = new ShotRingCallback(this);
	}
	@Override
	public final void dispatch(Bullet2 parent) 
	{
		//three bursts per dispatch
		for (int j = 0; j < 3; j++)
		{
		LaserShot ls2 = screen.hudState.burstShots(screen, stage).create(burstParams);
		ls2.completed = false;
		ls2.scaleY2 = 1f;
		ls2.moveTo(parent.worldPosition);
		// round grows after each burst, so one dispatch uses three consecutive indices and ten
		// bonus shots use thirty.
		float t = GameUtils.seededLerp(60f, 120f, round, seed);
		ls2.setRotationFromDegrees(t);
		ls2.addAction(pattern.actions.motion.accelerate(ls2, screen.inputHandler.nextFloat(0f, 5f), 0.0f, AngleCache.ANGLE_90,
				50, Interpolation.a, 50));
		ls2.beginBlock();
		ls2.addAction(pattern.sequence.motion.accelerate(ls2, 7f, 0f, AngleCache.ANGLE_90, 50, Interpolation.a, 50));
		ls2.waitFrames(50);
		ls2.addAction(pattern.sequence.motion.push(ls2, 2000f, 120f, 10));
		ls2.waitFrames(10);
		ls2.endBlock();
		ls2.beginSequence();
		// Kills the burst 240 frames after it spawns.
		ls2.waitFrames(240);
		ls2.addAction(pattern.sequence.motion.kill(ls2));
		ls2.endSequence();
		add(ls2);
		// Every burst shares one callback instance.
		ls2.setCallback(callback);
		//trail shots: each one follows the shot before it, with the speed
		//going from the burst speed towards 4
		final int steps = 10;
		for (int step = 0; step < steps; step++)
		{
			// step 0 gives 0.1 and step 9 gives 1.0, so each trail shot takes a different point
			// between the burst speed and 4.
			float t2 = (float)(step + 1) / (float)steps;
			final LaserShot.LaserParams current = ringParams;
			current.speed = Interpolation.e.apply(burstParams.speed, 4f, t2);
			final LaserShot ls = screen.hudState.burstShots(screen, stage).create(current);
			ls.completed = false;
			ls.scaleY2 = 1.0f;
			ls.interactive = false;
			ls.moveTo(parent.worldPosition);
			ls.makeTrail();
			ls.addAction(pattern.actions.motion.follow(ls, ls2, 0.7f));
			ls2.attachNext(ls);
			add(ls);
			// The next trail shot follows this one, forming a chain behind the burst.
			ls2 = ls;
		}
		round++;
		}
	}
}
