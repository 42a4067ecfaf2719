/*
 * Sets up an enemy that sprays two counter-rotating fans of aimed bullets from its position and
 * then fades out. fire configures the body and sprite, builds one bullet parameter set from each
 * colour scheme, and links three pieces: streamSpawner fires one pair of fans per run, attack
 * queues shotCount runs of it one frame apart, and followUp queues one SpeedShot aimed at the
 * player. streamSpawner keeps its angles and cycler between runs, so each run starts where the
 * last one stopped. The death listener briefly freezes the stage, plays a sound and queues items
 * and an explosion.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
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
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.SpeedShot;
import com.symeto.effects.SpeedShot.SpeedParams;
import com.symeto.spell.shot.SpawnTables;

final class DualStreamPattern extends PatternEnemy {
	private int colorIndex;

	DualStreamPattern(GameScreen game, GameStage s) {
		super(game, s);
	}
	public final void fire(final ColorScheme c,final ColorScheme c2) {
		endLoopRepeat(SpawnTables.dualStream);
		pattern = game.shapes.circles.obtain(this);
		pattern.radius = 25f;
		clearPattern();
		endLoopRepeat(assets.sprites.bodies.heavy);
		setWaitTime(3.8999999f);
		this.offsetY = 20f;
		this.layer = colorIndex = GameConstants.enemyLayer;
		initSprite();
		this.homing = true;
		fireSpreadSmall();
		setGlowColor(c.glow);
		setBaseColor(Colors.white,Interpolation.f);
		initPattern();
		// The two parameter sets differ only in colour, and the loop picks one by stream index, so
		// with an odd streamCount such as 3 the colours run c, c2, c.
		final AimedParams firstParams = new AimedParams();
		firstParams.speed = 16f;
		firstParams.color = c.glow;
		firstParams.layer = GameConstants.aimedShotLayer;
		final AimedParams secondParams = new AimedParams();
		secondParams.speed = 16f;
		secondParams.color = c2.glow;
		secondParams.layer = GameConstants.aimedShotLayer;

		// shotCount is both the number of runs that attack queues and the cycler's length.
		final int shotCount = stage.byDifficulty(30,40,50,60,80);
		final int streamCount = stage.byDifficulty(3,4,5,7,9);
		final PooledItem streamSpawner = new PooledItem() {
			// These fields belong to the single spawner instance that every run reuses, so the
			// angles and the cycler position carry over from run to run; both angles start at 270
			// degrees.
			private Cycler random = new Cycler(shotCount);
			private float leftAngle = 270f, rightAngle = 270f;
			@Override
			public void init() {
				// Launch speed is blended between 7 and 1 by the cycler's progress, so it changes
				// over the course of the attack.
				final float speed = Interpolation.a.apply(7f,1f,random.progress());

				for (int ii = 0; ii < streamCount; ii++) {
					final AimedParams type = ii % 2 == 0 ? firstParams : secondParams;
					final AimedShot s = game.aimedShots.pool(game, stage).obtain(type);
					s.setPosition(position);
					s.setAngle(leftAngle);
					s.addAction(spawnFactory.motion.accelerate(s, speed, 0.0f, AngleCache.ANGLE_90, 60, Interpolation.a));
					s.beginSequence();
					// The pause before the second acceleration grows by 5 frames per cycler index:
					// index 0 waits 60 frames, index 4 waits 80.
					s.waitFrames(60 + random.index * 5);
					s.addAction(patternFactory.sequences.accelerate(s, 0f, 5f, AngleCache.ANGLE_90, 60, Interpolation.a));
					s.endSequence();
					addBullet(s);
					// Each step of 360/streamCount spaces the streams evenly; with 4 streams the
					// left angles are 270, 360, 450 and 540, which is a full turn, so only the
					// 5-degree nudges below move the next run's starting angle.
					leftAngle += 360f / streamCount;

					final AimedShot s2 = game.aimedShots.pool(game, stage).obtain(type);
					s2.setPosition(position);
					s2.setAngle(rightAngle);
					s2.addAction(spawnFactory.motion.accelerate(s2, speed, 0.0f, AngleCache.ANGLE_90, 60, Interpolation.a));
					s2.beginSequence();
					s2.waitFrames(60 + random.index * 5);
					s2.addAction(patternFactory.sequences.accelerate(s2, 0f, 5f, AngleCache.ANGLE_90, 60, Interpolation.a));
					s2.endSequence();
					addBullet(s2);
					rightAngle += 360f / streamCount;
				}
				// the two streams turn in opposite directions
				leftAngle += 5f;
				rightAngle -= 5f;
				// The cycler advances only after the whole fan, so every bullet of one run shares
				// the same index and speed.
				random.advance();
				endSpread();
				addEffect(game.effects.shots.flash.create(game, stage, DualStreamPattern.this, c.glow, game.assets.sounds.enemy.streamShot));

			}
		};
		final Runnable attack = new Runnable() {
			@Override
			public void run() {
				// Runs are one frame apart, so at 30 runs the whole stream takes about 30 frames
				// to queue.
				for (int i = 0; i < shotCount; i++) { 
					addAction(patternFactory.tasks.run(streamSpawner));
					waitFrames(1);
					}

			}
		};
		final SpeedParams sp = new SpeedParams();
		sp.speed = 35f;
		sp.color = c.glow;
		sp.layer = GameConstants.speedShotLayer;
		sp.spread = 1.0f;
		final PooledItem aimedSpawner = new PooledItem() {
			@Override
			public void init() {
				final float angle = game.player.angleFrom(DualStreamPattern.this);
				final SpeedShot b = game.speedShots.pool(game, stage).obtain(sp);
				b.setDirection(game.random.range(0f,360f));
				b.setPosition(position);
				b.setAngle(angle);
				b.addAction(spawnFactory.motion.accelerate(b, 10f, 8f, AngleCache.ANGLE_90, 60, Interpolation.a));
				addBullet(b);
				addEffect(game.effects.shots.flash.create(game, stage, DualStreamPattern.this, c.glow, game.assets.sounds.enemy.burstShot));
				endSpread();
			}
		};
		final Runnable followUp = new Runnable() {
			@Override
			public void run() {
				waitFrames(60);
				final DualStreamPattern self = DualStreamPattern.this;
				self.addAction(patternFactory.tasks.run(aimedSpawner));
			}
		};
		setRotationFromDegrees(270f);
		beginSequence();
		disposeCurrentScreen();
		addAction(patternFactory.sequences.run(this, attack));
		// The aimed follow-up is added only when the fifth byDifficulty flag is true.
		if (stage.byDifficulty(false,false,false,false,true)) addAction(patternFactory.sequences.runAfter(this, followUp));
		
		addAction(patternFactory.fades.out((Bullet2) this));
		runOnReset();
		endSequence();
		finishSetup();
		setGlowFade(c.glow, 200f);
		setGlowFade(c.glow, 300f);
		setSpawnDelay(assets.effects.spellCircle);
		setStageBonus(stage.bonus);

		addDeathListener(new EnemyBase.Callback() {
			@Override
			public void onEvent(final EnemyBase e) {
				// On defeat the stage freezes for 2 frames and the enemy is unsuspended before the
				// item scatter and the explosion are queued on the stage.
				stage.freezeFrames = 2;
				setSuspended(false);
				game.assets.sounds.enemy.defeat.play(stage.sfxVolume);
				stage.addEvent(spawnFactory.items.scatter(stage, 10f, 10));
				stage.addEvent(spawnFactory.explosions.create(DualStreamPattern.this));

			}});

	}
}
