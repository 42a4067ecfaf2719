/*
 * Configures a pattern enemy that fires one or two rings of ring bullets and then leaves. setup
 * builds the bullet config, takes the bullet count and spin amount from stage.select, and wraps
 * the firing in a task. A Runnable queues that task, and a call action runs the Runnable just
 * before leave in the single step. Every bullet of a shot has one anchor as its parent, and that
 * anchor spins in the direction chosen by clockwise.
 */
package com.symeto.boss.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.common.MotionMode;
import com.symeto.SymeTo.common.Transition;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stage.StageDefinitions;
import com.symeto.world.projectile.shots.RingBullet;

final class CircleCreator extends PatternEnemy {
	CircleCreator(GameScreen pattern, GameStage stage) {
		super(pattern, stage);
	}

	private int score;

	public final void setup(final ColorScheme colors, final boolean clockwise) {
		setType(StageDefinitions.waveEnemy);
		Circle hc = game.collisions.circles.obtain(this);
		hc.radius = 25f;
		setHitbox(hc);
		registerHitbox();
		setSprite(assets.sprites.enemies.wave);
		setLife(3.8999999f);
		itemSpread = 20f;
		scoreValue = score = GameConstants.ENEMY_SCORE;
		applyScore();
		autoRemove = true;
		setMediumSize();
		setColor(colors.color);
		setTransition(Transition.fadeIn, Interpolation.f);
		initialize();
		RingBullet.Config mb = new RingBullet.Config();
		mb.radius = 15f;
		mb.color = colors.color;
		mb.sprite = GameConstants.RING_SPRITE;
		mb.fadeFrames = 60;
		mb.alpha = 0.9f;
		mb.maxDistance = 300f;
		// bulletCount and angleAcc each come from five values given to stage.select. angleAcc is
		// the anchor's spin amount and is negated when clockwise is false.
		final int bulletCount = stage.select(20, 25, 30, 40, 40);
		final float angleAcc = stage.select(0.2f, 0.2f, 0.3f, 0.3f, 0.15f);
		final PooledItem shotTask = new PooledItem() {
			@Override
			public final void init() {
				Bullet2 spawner = game.anchors.obtain(game, stage);
				spawner.setPosition(position);
				spawner.addAction(factories.motion.track(spawner));
				spawner.addAction(factories.motion.spin(spawner, clockwise ? angleAcc : -angleAcc, 0));
				spawn(spawner);
				// Bullets are spaced evenly from 270 degrees. With 20 bullets each step is 360 /
				// 20 = 18, giving 270, 288, 306 and so on; with 40 the step is 9.
				float angle = 270f;
				for (int n = 0; n < bulletCount; ++n) {
					RingBullet bullet = game.ringBulletFactory.obtain(game, stage).configure(mb);
					bullet.setParent(spawner);
					bullet.setAngle(angle);
					bullet.addAction(factories.motion.accelerate(bullet, 7f, 2f, MotionMode.ABSOLUTE, 60, Interpolation.a));
					spawn(bullet);
					angle += 360f / bulletCount;
				}
				// Lunatic adds a second, slower ring
				if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
					for (int n = 0; n < bulletCount; ++n) {
						RingBullet bullet = game.ringBulletFactory.obtain(game, stage).configure(mb);
						bullet.setParent(spawner);
						bullet.setAngle(angle);
						bullet.addAction(factories.motion.accelerate(bullet, 2f, 2f, MotionMode.ABSOLUTE, 60, Interpolation.a));
						spawn(bullet);
						angle += 360f / bulletCount;
					}
				}
				// The shot sound and the ring effect follow the spawning of all bullets, once per
				// task run.
				playShotEffect();
				spawn(game.spawners.effects.rings.create(game, stage, CircleCreator.this, colors.color, game.assets.audio.sfx.ringShot));
			}
		};
		Runnable sp = new Runnable() {
			@Override
			public final void run() {
				addAction(actions.tasks.run(shotTask));
			}
		};

		setAngle(270f);
		beginSequence();
		beginStep();
		// The call action runs sp, which queues shotTask. leave sits in the same step after it, so
		// the sequence fires once and then leaves.
		addAction(actions.lifecycle.call(this, sp));
		addAction(actions.state.leave((TransformActor) this));
		endStep();
		endSequence();
		startActions();

		addExplosion(colors.color, 200f);
		addExplosion(colors.color, 300f);
		setDeathEffect(assets.effects.popLarge);
		setDropCount(stage.spellCount);
		// Death handling matches the other spell enemies: state 2, deactivation and the explosion
		// sound. The item drop and the score award are then queued on the stage.
		addDeathListener(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase enemy) {
				stage.state = 2;
				setActive(false);
				game.assets.audio.sfx.explosion.play(stage.effectVolume);
				stage.addAction(factories.items.drop(stage, 10f, 10));
				stage.addAction(factories.scores.award(CircleCreator.this));
			}
		});
	}

	/** setup under the name the stage script's pool calls on each reuse. */
	public final void buildWavePattern(final ColorScheme colors, final boolean clockwise) {
		setup(colors, clockwise);
	}

	/** The firing sound of the rings, played as they are spawned. */
	private void playShotEffect() {
		game.assets.audio.sfx.shot.play(stage.effectVolume);
	}
}
