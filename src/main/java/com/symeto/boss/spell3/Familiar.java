package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Vector2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.patterns.casting.CastHelper;
import com.symeto.entities.bullets.kinds.Pellet;
import com.symeto.entities.bullets.kinds.Spray;

/**
 * A minion the caster sends out: it lunges and sprays, leaves a trail as it goes, and throws
 * rows and aimed pellets of its shot.
 */
final class Familiar extends SpellMinion {

	/** Straight down, the way rows and aimed pellets are thrown. */
	static final float DOWN = -90.0F;

	/** The familiar's own shot. */
	final Pellet.Params shot;

	Familiar(GameScreen screen, GameStage stage, SpellCard boss, Pellet.Params shot) {
		super(screen, stage, boss);
		this.shot = shot;
	}

	/** A spray along the familiar's heading. */
	Runnable sprayAction(Spray.Pattern pattern, Spray.Motion motion, CastHelper.Burst burst) {
		return spray(pattern, motion, burst, false);
	}

	/** A spray thrown straight down, as a row familiar does. */
	Runnable rowSprayAction(Spray.Pattern pattern, Spray.Motion motion, CastHelper.Burst burst) {
		return spray(pattern, motion, burst, true);
	}

	/**
	 * The familiar lunges out by motion.distance over motion.inTime, throws pattern.count shots
	 * fanned over pattern.spread (with the burst's sound), holds for motion.holdTime and draws back
	 * over motion.outTime. Each shot travels (speed + speedStep * its place in the fan) per frame
	 * for lifetime frames.
	 */
	private Runnable spray(final Spray.Pattern pattern, final Spray.Motion motion, final CastHelper.Burst burst, final boolean down) {
		return new Runnable() {
			@Override
			public void run() {
				float angle = down ? DOWN : getRotation();
				Vector2 lunge = new Vector2(motion.distance, 0.0F).f(angle);
				Pellet.Params params = new Pellet.Params();
				params.size = pattern.size;
				params.color = pattern.color;
				params.sprite = pattern.sprite;

				beginScript();
				perform(actions.motion.moveBy(Familiar.this, lunge.a, lunge.b, motion.inTime, motion.easeIn));
				delay(motion.inTime);
				if (burst != null && burst.sound != null) {
					routines.cast.call(Familiar.this, new Runnable() {
						@Override
						public void run() {
							burst.sound.play();
						}
					});
				}
				for (int i = 0; i < pattern.count; i++) {
					float a = pattern.count == 1 ? angle : angle - pattern.spread / 2.0F + pattern.spread * i / (pattern.count - 1);
					float distance = (pattern.speed + pattern.speedStep * i) * pattern.lifetime;
					perform(actions.spawning.spawn(fan(1, a, 0.0F, params, distance, pattern.lifetime)));
				}
				delay(motion.holdTime);
				perform(actions.motion.moveBy(Familiar.this, -lunge.a, -lunge.b, motion.outTime, motion.easeOut));
				endScript();
			}
		};
	}

	/** A ring of eight of its shots left behind where it goes. */
	PooledItem trailSpawner() {
		return fan(8, 0.0F, 360.0F, shot, 600.0F, 120);
	}

	/** A row of five shots thrown down. */
	PooledItem rowSpawner() {
		return fan(5, DOWN, 60.0F, shot, 800.0F, 160);
	}

	Runnable rowRelease(PooledItem shots) {
		return release(shots);
	}

	/** count small pellets thrown down, 15 degrees apart. */
	PooledItem pelletSpawner(int count, Pellet.Params params) {
		return fan(count, DOWN, 15.0F * (count - 1), params, 800.0F, 160);
	}

	Runnable pelletRelease(PooledItem shots) {
		return release(shots);
	}

	/** count large pellets thrown down, 25 degrees apart and slower. */
	PooledItem largePelletSpawner(int count, Pellet.Params params) {
		return fan(count, DOWN, 25.0F * (count - 1), params, 600.0F, 200);
	}

	Runnable largePelletRelease(PooledItem shots) {
		return release(shots);
	}
}
