/*
 * Sets up an enemy that fires several bursts of randomly scattered SpeedShots, and each shot later
 * changes to the second scheme's colour. scatterSpawner builds one burst: every bullet gets random
 * push values, a random spread and speed, a downward tween, and a delayed colour change. attack
 * queues one pulse and then count bursts 3 frames apart, and it is passed to the charge effect
 * inside the enemy's sequence, followed by a fade-out. The death listener matches the other
 * patterns.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.SpeedShot;
import com.symeto.effects.SpeedShot.SpeedParams;
import com.symeto.spell.shot.SpawnTables;

final class RandomScatterPattern extends PatternEnemy {
	private int colorIndex;

	RandomScatterPattern(GameScreen game, GameStage s) {
		super(game, s);
	}
	public final void fire(final ColorScheme c, final ColorScheme c2) {
		endLoopRepeat(SpawnTables.randomScatter);
		pattern = game.shapes.circles.obtain(this);
		pattern.radius = 15f;
		clearPattern();
		endLoopRepeat(assets.sprites.bodies.standard);
		setWaitTime(3.0f);
		this.offsetY = 20f;
		this.layer = colorIndex = GameConstants.enemyLayer;
		initSprite();
		this.homing = true;
		fireSpreadSmall();
		fireWhiteRing();
		setBaseColor(Colors.white,Interpolation.f);
		initPattern();
		
		// sp is a single shared parameter object that is rewritten for each bullet, so its spread
		// and speed must be set before obtain is called for that bullet.
		final SpeedParams sp = new SpeedParams();
		sp.speed = 15f;
		sp.color = c.glow;
		sp.layer = GameConstants.speedShotLayer;
		
		final int count = stage.byDifficulty(4,5,5,5,6);
		final int bulletCount = stage.byDifficulty(2,3,5,7,10);
		
		final PooledItem scatterSpawner = new PooledItem() {
			private final Vector2 vector = new Vector2();
			// minSpeed and maxSpeed bound the random value given to the vector; speedStep and
			// maxRange turn the vector's b value into the frame counts below.
			float minSpeed = 4, maxSpeed = 7, speedStep = 0.1f, maxRange = 10f, angleRange = 90;
			@Override
			public void init() {
				for (int i = 0; i < bulletCount; i++) {
					// random speed split into x and y parts along a random angle
					vector.a(game.random.range(minSpeed, maxSpeed), 0f);
					vector.e(game.random.range(45f, 135f));
					sp.spread = game.random.range(0.1f, 1.5f);
					// spread gets a random sign as well as a random size between 0.1 and 1.5.
					sp.spread *= game.random.nextBoolean() ? -1f : 1f;
					sp.speed = game.random.range(12f, 17f);
					final SpeedShot bl = game.speedShots.pool(game, stage).obtain(sp);
					bl.setPosition(position);
					bl.addAction(spawnFactory.motion.push(bl, vector.a, AngleCache.ANGLE_0));
					bl.addAction(spawnFactory.motion.push(bl, vector.b, AngleCache.ANGLE_90));
					bl.setDirection(game.random.range(0f, 360f));
					// The tween length grows with the distance it covers: a vector.b of 5 gives (5
					// + 10) / 0.1 = 150 steps, and the int cast drops any fraction.
					final int steps = (int)((vector.b + maxRange) / speedStep);
					bl.addAction(spawnFactory.motion.tween(bl, 0f, vector.b + maxRange, AngleCache.ANGLE_270, steps, Interpolation.a));
					
					// The colour change starts partway through that tween: a vector.b of 5 gives
					// (5 + 5) / 0.1 = 100 frames, which is 50 frames before the 150-step tween
					// ends.
					final int ticks = (int)((vector.b + 5f) / speedStep);	
					bl.beginSequence();
						bl.waitFrames(ticks);
						bl.addAction(patternFactory.glows.toColor(bl, c2.glow, 30, Interpolation.f));
						bl.addAction(patternFactory.fades.toColor(bl, c2.glow, 30, Interpolation.f));
					bl.endSequence();
					
					addBullet(bl);		
				}
				addEffect(game.effects.shots.flash.create(game, stage, RandomScatterPattern.this, c.glow, game.assets.sounds.enemy.scatterShot));
			}
		};

		final Runnable attack = new Runnable() {
			@Override
			public void run() {
				final RandomScatterPattern self = RandomScatterPattern.this;
				// The pulse is queued once, ahead of the bursts; at the last byDifficulty values
				// there are 6 bursts of 10 bullets each.
				self.addAction(patternFactory.fades.pulse(self));
				for (int i = 0; i < count; i++) {
					addAction(patternFactory.tasks.run(scatterSpawner));
					waitFrames(3);
				}
			}
		};
		setRotationFromDegrees(270f);
		beginSequence();
		disposeCurrentScreen();
		spellEffects.charge.start(this, true, 3, AngleCache.ANGLE_270, true, attack);
		addAction(patternFactory.fades.out((Bullet2) this));
		runOnReset();
		endSequence();
		finishSetup();
		setGlowFade(c.glow, 200f);
		setSpawnDelay(assets.effects.spellCircle);
		setStageBonus(stage.bonus);

		addDeathListener(new EnemyBase.Callback() {
			@Override
			public void onEvent(final EnemyBase e) {
				stage.freezeFrames = 2;
				setSuspended(false);
				game.assets.sounds.enemy.defeat.play(stage.sfxVolume);
				stage.addEvent(spawnFactory.items.scatter(stage, 10f, 10));
				stage.addEvent(spawnFactory.explosions.create(RandomScatterPattern.this));

			}});

	}
}
