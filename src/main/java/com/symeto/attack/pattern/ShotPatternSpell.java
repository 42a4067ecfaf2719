/*
 * Builds a pattern enemy that fires one to five spread bullets, each dragging an invisible
 * spinning carrier with a full ring of aimed shots, and then finishes. computeAspectScale sets up
 * the hitbox, sprite and one action sequence. That sequence calls a runnable that queues the ring
 * task. The task's init builds every bullet, carrier and shot in a single pass and then ends the
 * enemy. Except on the first difficulty, a second runnable first installs a task that repeats
 * every 30 frames and spawns short-lived shots flying in random directions. An end callback moves
 * the stage to phase 2 and plays the explosion, shake and burst effects.
 */
package com.symeto.attack.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.actions.BulletTaskFactory;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Enemy that fires rings of bullets, each carrying a group of {@link AimedShot}s that
 * spread out from it. On higher difficulties it also releases shots in random directions
 * every 30 frames.
 */
final class ShotPatternSpell extends PatternEnemy {
	/**
	 * Assigned together with layer in computeAspectScale and not read anywhere in this class.
	 */
	private int count;

	ShotPatternSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/**
	 * colors.glow tints both the shots carried by each ring bullet and the charge effect that
	 * follows the rings. The remaining colours come from fixed schemes.
	 */
	public final void computeAspectScale(ColorScheme colors) {
		setSpawnTable(SpawnTables.SHOT_PATTERN);

		// Hit circle
		Circle hitbox = game.shapes.circles.attach(this);
		hitbox.radius = 15f;
		// The 15-unit circle is also stored as the enemy's pattern shape.
		pattern = hitbox;

		clearPattern();
		setBulletType(assets.sprites.bullets.largeOrb);
		setDuration(3f);

		offsetY = 20f;
		// Chained assignment: layer and count both receive ENEMY_LAYER.
		layer = this.count = GameConstants.ENEMY_LAYER;
		persist();

		autoAdvance = true;

		fireSpreadSmall();

		fireWhiteRing();

		setColor(Colors.white, Interpolation.f);

		fireBurst();

		// Shots carried by each ring bullet
		final AimedShot.AimedParams aimedParams = new AimedShot.AimedParams();
		aimedParams.speed = 10f;
		aimedParams.color = colors.glow;
		aimedParams.layer = GameConstants.SHOT_LAYER;

		// Difficulty scaling values
		// 20, 20, 25, 40, 40
		final int bulletCount = stage.selectByDifficulty(20, 20, 25, 40, 40);
		// 1, 3, 5, 5, 5
		final int ringCount = stage.selectByDifficulty(1, 3, 5, 5, 5);
		// 100, 100, 120, 120, 120
		final float spread = stage.selectByDifficulty(100, 100, 120, 120, 120);

		final ShotPatternSpell self = this;

		final PooledItem ring = new PooledItem() {
			// One cycler lives in the anonymous task and is shared by every ring and every init
			// call, so its progress keeps advancing across rings rather than restarting. With 20
			// bullets it is built with 20 / 5 = 4.
			private Cycler cycler = new Cycler(bulletCount / 5);

			@Override
			public final void init() {
				// The angle from the scene factory is the centre of the spread. Each ring j gets
				// its own offset across spread degrees (100 or 120) around that centre.
				float parent = self.game.sceneFactory.getAngle(self);

				for (int j = 0; j < ringCount; j++) {
					float offset = GameUtils.spreadPosition(ringCount, j, spread, parent, true, Interpolation.a);

					final Bullet bullet = self.game.bulletFactory.obtain(self.game, self.stage);
					bullet.bindGame(self.origin);

					bullet.setRotationFromDegrees(offset);

					// The speed for the first 30-frame ramp is 2 on every difficulty except the
					// fifth, where it is 4.
					int speed = self.stage.selectByDifficulty(2, 2, 2, 2, 4);

					bullet.addAction(self.bulletActions.motion.changeSpeed(bullet, 10f, speed, AngleCache.DEFAULT, 30, Interpolation.a));
					bullet.addAction(self.bulletActions.motion.changeSpeed(bullet, 1f, 0f, AngleCache.DEFAULT, 200, Interpolation.a));
					bullet.addAction(self.bulletActions.motion.keepMoving(bullet));
					accept(bullet);

					// Invisible group that carries the shots along with the bullet
					// 3, 3, 2
					float summonSpeed = self.stage.selectByDifficulty(3, 3, 2);

					ManagedEntity summon = self.game.charSelect.obtain(self.game, self.stage);
					// The carrier is never drawn. It is attached to the bullet and spun, and the
					// shots are parented to it, so they turn with it.
					summon.drawable = false;

					summon.attachBullet(bullet);
					summon.addAction(self.bulletActions.motion.changeSpin(summon, 10f, summonSpeed, 60, Interpolation.a));
					summon.addAction(self.bulletActions.motion.keepMoving(summon));
					accept(summon);

					for (int k = 0; k < bulletCount; k++) {
						int spawnRate = self.stage.selectByDifficulty(10, 11, 13);
						// Interpolates from spawnRate down toward 0 as the cycler's progress
						// rises, so later shots in a cycle get a smaller first value. spawnRate
						// itself is 10, 11 or 13 depending on difficulty.
						float endRadius = Interpolation.a.apply(spawnRate, 0f, cycler.progress());

						AimedShot pooledObject = self.game.charSelect
								.obtain(self.game, self.stage)
								.createShot(aimedParams);

						pooledObject.color = GameConstants.SHOT_COLOR;
						pooledObject.setAngle(offset);
						pooledObject.setParent(summon);
						pooledObject.addAction(self.bulletActions.motion.changeSpeed(pooledObject, endRadius, 0f, AngleCache.DEFAULT, 10, Interpolation.a));
						accept(pooledObject);

						summon.addChild(pooledObject);

						// Steps each shot by an equal share of a full turn. For example, 20 shots
						// sit 18 degrees apart and 40 sit 9 degrees apart, starting from this
						// ring's spread offset.
						offset += 360.0f / bulletCount;

						cycler.advance();
					}
				}

				accept(self.game.cardFactory.effects.charge.create(self.game, self.stage,
						self, colors.glow, self.game.assets.sounds.shots.burst));

				// Runs only after every ring and the charge effect exist, so the enemy ends after
				// a single volley.
				self.finish();
			}
		};

		final Runnable spiralRunnable = new Runnable() {
			@Override
			public final void run() {
				self.addAction(self.actionFactory.tasks.run(ring));
			}
		};

		// Shots fired in random directions
		final AimedShot.AimedParams shootSpec = new AimedShot.AimedParams();
		shootSpec.speed = 10f;
		shootSpec.color = ColorScheme.PALETTE_U.glow;
		shootSpec.layer = GameConstants.SPARK_LAYER;

		final PooledTask shootTask = new PooledTask() {
			@Override
			public final void dispatch(Bullet2 state) {
				AimedShot shoot = self.game
						.charSelect
						.obtain(self.game, self.stage)
						.createShot(shootSpec);

				shoot.setOrigin(state.worldPosition);

				// Each shot gets a random whole-degree heading from game.random. The sequence
				// below removes it after 300 frames.
				shoot.addAction(self.bulletActions.motion.move(shoot, 0.1f, AngleCache.get(self.game.random.nextInt(0, 360))));

				shoot.beginSequence();
				shoot.waitFrames(300);
				shoot.addAction(self.actionFactory.sequence.remove(shoot));
				shoot.endSequence();

				accept(shoot);
			}
		};

		// Repeats shootTask every 30 frames
		final Runnable spawnRunnable = new Runnable() {
			@Override
			public final void run() {
				BulletTaskFactory sequence = self.actionFactory.sequence;
				com.symeto.SymeTo.l.style.CircleStyle repeat = sequence.spawnRepeatDefault(self, shootTask, 30);
				self.addAction(repeat);
			}
		};

		setAngle(270f);

		beginSequence();

		// Three-way selector: the random-shot spawner is added on every level except the first.
		if (stage.selectByDifficulty(false, true, true)) {
			addAction(actionFactory.sequence.call(self, spawnRunnable));
		}

		disposeCurrentScreen();

		addAction(actionFactory.sequence.call(self, spiralRunnable));

		spawnHelper.paths.enter(this, stage, 40, 1080f, 30);

		// Restores the transform after the entry path, inside the same sequence, before runOnReset
		// and endSequence close it.
		addAction(actionFactory.transforms.restore((TransformActor) this));
		runOnReset();
		endSequence();

		activate();

		playSound(assets.sounds.appear);

		setHealth(stage.unusedCounter);

		// Runs when this enemy ends
		addEndCallback(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase sender) {
				// The stage phase switches first. The sound, the 10-unit shake over 10 and the
				// explosion are then added as stage actors rather than to this enemy.
				self.stage.phase = 2;
				self.setSuspended(false);

				self.game.assets.sounds.shots.explosion.play(self.stage.drawCharacterInfo);

				self.stage.addActor(self.bulletActions.screen.shake(self.stage, 10f, 10));
				self.stage.addActor(self.bulletActions.effects.explode(self));
			}
		});
	}
}
