/*
 * Builds a large enemy that slides in, sways on a repeat, then fires a set number of fans of ring
 * bullets around a 270-degree centre while it leaves. setup runs a script once, and that script
 * runs doShoot, which queues waves runs of cycle with delay(20) between them. A Cycler owned by
 * cycle persists across those runs, and its index parity decides whether a fan is full or one
 * bullet short. The death callback moves the stage to phase 2 and adds drops and an explosion.
 */
package com.symeto.boss9;

import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.RingEffect;

/**
 * Bullets moving outward in a fan pattern; every other fan has one bullet less.
 */
final class FanSpell extends PatternEnemy {

	/**
	 * Assigned together with type in setup, so both hold GameConstants.DEFAULT_TYPE.
	 */
	private int bulletType;
	
	FanSpell(GameScreen screen, GameStage stage)
	{
		super(screen, stage);
	}
	
	public final void setup(ColorScheme colors)
	{
		setSpawnTable(SpawnTables.FAN);
		Circle circle = this.screen.pools.circles.obtain(this);
		circle.radius = 25;
		setHitbox(circle);
		applyHitbox();
		setSprite(this.assets.sprites.enemies.large);
		setScale(0.06f * 65f);
		offsetY = 20f;
		type = bulletType = GameConstants.DEFAULT_TYPE;
		applyType();
		hostile = true;
		prepareSprite();
		setColor(colors.primary);
		tint(Colors.DEFAULT, com.badlogic.gdx.math.Interpolation.f);
		finishSetup();
		// One options object per setup call, reused by every obtain, so each fan bullet takes its
		// size, colour and zero delay and offset from it.
		final RingEffect.Options options = new RingEffect.Options();
		options.size = 15;
		options.color = colors.primary;
		options.type = GameConstants.BULLET_TYPE;
		options.delay = 0;
		options.angleOffset = 0.0f;
		// Fan size and fan count both rise with difficulty; count is at least 7 on every tier, so
		// count - 1 and count - 2 below stay positive.
		final int count = stage.byDifficulty(7, 15, 25, 40, 50);
		final int waves = stage.byDifficulty(2, 2, 3, 5, 7);
		final FanSpell spell = this;
		final PooledItem cycle = new PooledItem() {
			// Lives as long as this cycle instance, so its index carries over from one fan to the
			// next.
			private Cycler cycler = new Cycler(waves);
			@Override
			public final void execute()
			{
				int shots = count;
				float spread = 260f;
				if (cycler.index % 2 == 0) {
					// The short fan narrows its arc so that spread divided by (shots - 1) still
					// equals 260 / (count - 1); with count 7, the full fan spans 260 over 7
					// bullets and the short one spans about 216.7 over 6, keeping the same gap
					// between neighbours.
					spread = spread / (count - 1) * (count - 2);
					shots -= 1;
				}
				for (int i = 0; i < shots; i++) {
					RingEffect shot = spell.screen.ringBullets.pool(spell.screen, spell.stage).obtain(options);
					shot.setPosition(spell.position);
					// The angle comes from the fan's bullet count, index and arc, centred on 270,
					// so the full and short fans interleave.
					shot.setDirection(GameUtils.spreadPosition(shots, i, spread, 270, true, com.badlogic.gdx.math.Interpolation.a));
					shot.addAction(spell.effects.speed.change(shot, 7f, 5f,
						AngleCache.DEFAULT, 60, com.badlogic.gdx.math.Interpolation.a));
					addBullet(shot);				
				}
				// Advancing once per fan flips the parity that the next call checks.
				cycler.next();
				spell.onShot();
			    addEffect(spell.screen.fx.muzzle.flashes.obtain(spell.screen, spell.stage, spell,
			    		colors.primary, spell.screen.resources.audio.sounds.ringShot));
			}
		};
		final Runnable doShoot = new Runnable() {
			@Override
			public final void run()
			{
				for (int i = 0; i < waves; i++) {
					addAction(actions.pooled.run(cycle));
					delay(20);
				}
			}
		};
		// Position/movement
		setDirection(270);
		addAction(effects.entrance.slideIn(this, 15, 20, com.badlogic.gdx.math.Interpolation.d));
		beginRepeat();
		addAction(actions.movement.sway(this, 20, 30, com.badlogic.gdx.math.Interpolation.i_3));
		delay(30);
		addAction(actions.movement.swayBack(this, 20, 30, com.badlogic.gdx.math.Interpolation.i_3));
		delay(30);
		endRepeat();
		// Attack
		beginParallel();
		disposeCurrentScreen();
		addAction(actions.script.run(this, doShoot));
		addAction(actions.movement.leave((TransformActor) this));
		// Finish
		runOnReset();
		endParallel();
		finishSetup();
		burst(colors.primary, 200);
		burst(colors.primary, 300);
		// Sounds
		setSound(this.assets.sounds.enemy);
		// Drops
		setScoreValue(stage.scoreValue);
		setOnDeath(new EnemyBase.Callback() {

			@Override
			public final void onDeath(EnemyBase enemy)
			{
				// Death moves the stage to phase 2 and deactivates the enemy before adding the
				// sound, drops and explosion.
				spell.stage.phase = 2;
				spell.setActive(false);
				spell.screen.resources.audio.sounds.explosion.play(spell.stage.soundVolume);
				spell.stage.add(spell.effects.drops.scatter(spell.stage, 10, 10));
				spell.stage.add(spell.effects.explosions.create(spell));
			}
		});
	}

	/** Called as each shot is fired. */
	final void onShot() { signalShot(); }

	/** setup under the name the boss stage's pool resets it by. */
	final void computeAspectScale(ColorScheme colors) { setup(colors); }
}
