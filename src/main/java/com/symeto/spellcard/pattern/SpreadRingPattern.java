/*
 * Sets up an enemy that fires waves of full rings of AimedShots, each ring aimed at the player,
 * and then fades out. ringSpawner fires one ring per run, attack queues waveCount waves of
 * shotsPerWave runs, and attack is passed to the charge effect inside the enemy's sequence, with
 * the fade-out queued after it. The death listener freezes the stage, plays the defeat sound and
 * queues items and an explosion.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.math.Interpolation;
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
import com.symeto.spell.shot.SpawnTables;

final class SpreadRingPattern extends PatternEnemy {
	private int colorIndex;

	SpreadRingPattern(GameScreen game, GameStage s) {
		super(game, s);
	}
	public final void fire(final ColorScheme c) {
		endLoopRepeat(SpawnTables.spreadRing);
		pattern = game.shapes.circles.obtain(this);
		pattern.radius = 15f;
		clearPattern();
		endLoopRepeat(assets.sprites.bodies.alternate);
		setWaitTime(3.0f);
		this.offsetY = 20f;
		this.layer = colorIndex = GameConstants.enemyLayer;
		initSprite();
		this.homing = true;
		fireSpreadSmall();
		fireWhiteRing();
		setBaseColor(Colors.white,Interpolation.f);
		initPattern();
		
		final AimedParams params = new AimedParams();
		params.speed = 15f;
		params.color = c.glow;
		params.layer = GameConstants.speedShotLayer;
		final int shotsPerWave = stage.byDifficulty(2, 3, 5, 10, 15);
		final int waveCount = stage.byDifficulty(2, 2, 2, 3, 5);
		final int bulletCount = stage.byDifficulty(3, 3, 5, 7, 10);
		final PooledItem ringSpawner = new PooledItem() {
			@Override
			public void init() {
				// angle starts at the player's direction and steps by 360/bulletCount, so each
				// ring is a full circle with one bullet aimed at the player; with 5 bullets the
				// step is 72 degrees.
				float angle = game.player.angleFrom(SpreadRingPattern.this);
				// The player angle and resistance are read again on every run, so later rings
				// follow the player as they move.
				final float resistance = stage.byDifficulty(3, 4, 4, 5, 7);
				for (int i = 0; i < bulletCount; i++) {
				final AimedShot s = game.aimedShots.pool(game, stage).obtain(params);
				s.setPosition(position);
				s.setAngle(angle);
				s.addAction(spawnFactory.motion.accelerate(s, 10f, resistance, AngleCache.ANGLE_90, 60, Interpolation.a));
				addBullet(s);
				angle += 360f / bulletCount;
				}
				addEffect(game.effects.shots.flash.create(game, stage, SpreadRingPattern.this, c.glow, game.assets.sounds.enemy.ringShot));
				endSpread();
			}
		};
		final Runnable attack = new Runnable() {
			@Override
			public void run() {
				// Rings within a wave are 3 frames apart and waves are 30 frames apart, but the
				// check skips that gap after the last wave; 3 waves of 10 rings give 10 rings, a
				// 30-frame wait, 10 rings, a 30-frame wait, and 10 rings.
				for (int i = 0; i < waveCount; i++) { 
					for (int ii = 0; ii < shotsPerWave; ii++) {
						final SpreadRingPattern self = SpreadRingPattern.this;
						self.addAction(patternFactory.tasks.run(ringSpawner));
						waitFrames(3);
						}
					if (i != waveCount - 1) waitFrames(30);
				}
			}
		};
		setRotationFromDegrees(270f);
		beginSequence();
		disposeCurrentScreen();
		spellEffects.charge.start(this, true, 1, AngleCache.ANGLE_270, false, attack);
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
				stage.addEvent(spawnFactory.explosions.create(SpreadRingPattern.this));

			}});

	}
}
