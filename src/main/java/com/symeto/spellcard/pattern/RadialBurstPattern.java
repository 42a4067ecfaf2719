/*
 * Sets up an enemy that fires one fan of SpeedShots centred on the player's direction and then
 * fades out. bulletSpawner does the firing, attack queues a single run of it, and attack is handed
 * to the charge effect started inside the enemy's sequence, with the fade-out added after it. The
 * death listener freezes the stage for 2 frames, plays the defeat sound, and queues items and an
 * explosion.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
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

final class RadialBurstPattern extends PatternEnemy {
	private int colorIndex;

	RadialBurstPattern(GameScreen game, GameStage s) {
		super(game, s);
	}
	public final void fire(final ColorScheme c) {
		endLoopRepeat(SpawnTables.radialBurst);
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
		
		final SpeedParams params = new SpeedParams();
		params.speed = stage.byDifficulty(30,30,30,30,35).intValue();
		params.color = c.glow;
		params.layer = GameConstants.speedShotLayer;
		params.spread = 1.0f;
		// Only the last two difficulty values give more than one bullet per fan (3 and 5);
		// spreadCount, 30 or 50, goes to GameUtils.spreadPosition together with the fan size.
		final int shotCount = stage.byDifficulty(1,1,1,3,5);
		final int spreadCount = stage.byDifficulty(30,30,30,30,50);
	
		final PooledItem bulletSpawner = new PooledItem() {
			@Override
			public void init() {
				// The player angle is read once per run, so every bullet in one fan is spread
				// around the same centre.
				final float angle = game.player.angleFrom(RadialBurstPattern.this);
				for (int i = 0; i < shotCount; i++) {
					final float spreadAngle = GameUtils.spreadPosition(shotCount, i, spreadCount, angle, true, Interpolation.a);
					// resistance is the number passed to accelerate after the launch speed of 10,
					// and it rises from 3 to 8 across the difficulty values.
					final float resistance = stage.byDifficulty(3,3,4,6,8);
					final SpeedShot b = game.speedShots.pool(game, stage).obtain(params);
					b.setDirection(game.random.range(0f,360f));
					b.setPosition(position);
					b.setAngle(spreadAngle);
					b.addAction(spawnFactory.motion.accelerate(b, 10f, resistance, AngleCache.ANGLE_90, 60, Interpolation.a));
					addBullet(b);
				}
				addEffect(game.effects.shots.flash.create(game, stage, RadialBurstPattern.this, c.glow, game.assets.sounds.enemy.burstShot));
				endSpread();
			}
		};
		final Runnable attack = new Runnable() {
			@Override
			public void run() {
				final RadialBurstPattern self = RadialBurstPattern.this;
				self.addAction(self.patternFactory.tasks.run(bulletSpawner));
			}
		};
		setRotationFromDegrees(270f);
		beginSequence();
		disposeCurrentScreen();
		// attack is passed to the charge effect instead of being added directly, and the fade-out
		// is queued after that charge in the same sequence.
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
				stage.addEvent(spawnFactory.explosions.create(RadialBurstPattern.this));

			}});

	}
}
