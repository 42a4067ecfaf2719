/*
 * Sets up an enemy that enters, sweeps, and then runs onLaunch from a looped pattern. onLaunch
 * spawns the same stream item count times, two frames apart. stream keeps its angle and first flag
 * between calls, because it is built once in start. Its first call aims at the player, and each
 * bullet after that moves the angle on by 360/perShot. Each bullet sits at a random point of a
 * radius-100 circle around the enemy and gets a random speed, a random acceleration and a spark
 * trail.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.Facing;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

// Streams bullets whose angle keeps turning from one shot to the next.
final class SpinStreamSpell extends PatternEnemy
{
	/**
	 * Only written, in the chained assignment in start that also sets layer.
	 */
	private int bulletType;

	SpinStreamSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void start(final ColorScheme scheme) {
		setSpellId(SpawnTables.SPIN_STREAM);

		final Circle circle = game.shapes.circleFactory.create(this);
		circle.radius = 15;
		setHitbox(circle);

		clearPattern();
		setSprite(resources.enemyArt.orbs.plain);
		setSpeedScale(3.0f);
		offsetY = 20;
		layer = bulletType = GameConstants.LAYER_ENEMY;
		refreshOutline();
		homing = true;
		fireSpreadSmall();
		fireWhiteRing();
		setTint(Colors.white, Interpolation.f);
		swapScreenLists();

		final AimedShot.AimedParams params = new AimedShot.AimedParams();
			params.size = 10;
			params.color = scheme.glow;
			params.layer = GameConstants.LAYER_EFFECT;

		// count is the number of stream calls per onLaunch run. perShot is the number of bullets
		// per call, from 2 to 10.
		final int count = stage.pickByDifficulty(15, 25, 30, 40, 50).intValue();
		final int perShot = stage.pickByDifficulty(2, 3, 5, 7, 10).intValue();
		// The upper bound of each bullet's random acceleration. It is picked as an int, so it is
		// always a whole number from 2 to 5.
		final float maxAccel = stage.pickByDifficulty(2, 2, 3, 4, 5).intValue();
		final SpinStreamSpell self = this;

		final PooledItem stream = new PooledItem() {
			// These fields live as long as the stream item, so every onLaunch run continues from
			// the angle the previous call left.
			private float angle;
			private boolean first = true;
			private final PointGenerator area = new CircleGenerator(100);

			@Override public final void execute() {
				// the start angle is taken only once; later shots keep turning from it
				if (first) {
					first = false;
					// The player is read at the first execute, not when start runs.
					angle = game.targeting.angleToPlayer(self);
				}
				for (int j = 0; j < perShot; j++) {
					AimedShot bullet = game.bulletPool.obtain(game, stage).init(params);
					bullet.setPosition(self.position);
					bullet.setOffset(area.sample(game.random, false));
					bullet.setAngle(angle);
					float speed = game.random.range(5, 10);
					float accel = game.random.range(0.5f, maxAccel);
					bullet.addAction(motion.bullets.accelerate(bullet, speed, accel, Facing.FORWARD, 60, Interpolation.a));
					register(bullet);
					// With perShot 3, one call adds 120 three times. That puts the angle 360 on,
					// so the next call's first bullet has the same heading as this call's first.
					angle += 360f / perShot;
					register(game.particles.sparks.tinted.attachTrail(game, stage, bullet, scheme.glow, game.content.audio.sounds.spark));
				}
				self.finishBurst();
			}
		};

		final Runnable onLaunch = new Runnable() {
			@Override public final void run() {
				for (int i = 0; i < count; i++) {
					addAction(actions.tasks.spawn(stream));
					// Two frames between spawns, so with count 25 one run covers about 50 frames.
					waitFrames(2);
				}
			}
		};

		setAngle(270);
		addAction(motion.paths.enter(self, 15, 20, Interpolation.d));

		beginGroup();
		addAction(actions.moves.sweepLeft(self, 20, 30, Interpolation.i_3));
		waitFrames(30);
		addAction(actions.moves.sweepRight(self, 20, 30, Interpolation.i_3));
		waitFrames(30);
		endGroup();
		beginSequence();
		disposeCurrentScreen();

		patterns.looped.start(self, true, 2, Facing.NONE, true, onLaunch);
		addAction(actions.moves.hold((Bullet2) self));
		runOnReset();
		endSequence();

		prepareDeath();
		setRadius(scheme.glow, 200);
		setDeathSprite(resources.deathArt.flash);
		setSpeedFactor(stage.speedFactor);
		setDefeatCallback(new EnemyBase.Callback() {
				@Override public final void onEvent(EnemyBase enemy) {
					stage.freezeFrames = 2;
					setSuspended(false);
					game.content.audio.sounds.defeat.play(stage.sfxVolume);
					stage.addAction(motion.screen.shake(stage, 10, 10));
					stage.addAction(motion.drops.spawn(self));
				}
			});
	}
}
