/*
 * Sets up an enemy that enters, sweeps, and then runs onLaunch from a looped pattern. onLaunch
 * spawns ringAction count times, two frames apart. Each ringAction call places a number of bullets
 * at the enemy's position, each offset by a random point from a radius-100 circle generator. Each
 * bullet's angle is 180 degrees added to the angle the targeting helper reports between the enemy
 * and that bullet. Speed and acceleration are random per bullet, and each bullet gets a spark
 * trail. count and the number of bullets per call come from stage difficulty.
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

// Streams bullets from a circular area around itself, each turned half a circle from its aim angle.
final class RingSpreadSpell extends PatternEnemy
{
	/**
	 * Only written, in the chained assignment in start that also sets layer.
	 */
	private int bulletType;

	RingSpreadSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void start(final ColorScheme color) {
		setSpellId(SpawnTables.RING_SPREAD);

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
			params.color = color.glow;
			params.layer = GameConstants.LAYER_EFFECT;

		final int count = stage.pickByDifficulty(30, 50, 50, 40, 60).intValue();
		// Bullets per ringAction call. One onLaunch run fires count × bullets in total: 30 × 1 =
		// 30 on the lowest level and 60 × 4 = 240 on the highest.
		final int bullets = stage.pickByDifficulty(1, 1, 2, 3, 4).intValue();
		final RingSpreadSpell self = this;

		final PooledItem ringAction = new PooledItem() {
			// Created once with the ringAction, so every execute call samples from the same
			// generator.
			private final PointGenerator area = new CircleGenerator(100);

			@Override public final void execute() {
				for (int j = 0; j < bullets; j++) {
					AimedShot bullet = game.bulletPool.obtain(game, stage).init(params);
					bullet.setPosition(self.position);
					bullet.setOffset(area.sample(game.random, false));
					// The angle depends on the offset just set, so this must come after setOffset.
					// Adding 180 reverses the reported direction.
					bullet.setAngle(game.targeting.angleBetween(self, bullet) + 180);
					float speed = game.random.range(5, 10);
					// Each bullet draws its own speed (5 to 10) and acceleration (0.5 to 2), so
					// bullets from one call spread apart over time.
					float accel = game.random.range(0.5f, 2);
					bullet.addAction(motion.bullets.accelerate(bullet, speed, accel, Facing.FORWARD, 60, Interpolation.a));
					register(bullet);
					register(game.particles.sparks.tinted.attachTrail(game, stage, bullet, color.glow, game.content.audio.sounds.spark));
				}
				self.finishBurst();
			}
		};

		final Runnable onLaunch = new Runnable() {
			@Override public final void run() {
				for (int i = 0; i < count; i++) {
					addAction(actions.tasks.spawn(ringAction));
					// The spawns are queued with two-frame waits between them, so with count 30
					// one run spans about 60 frames.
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
		setRadius(color.glow, 200);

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
