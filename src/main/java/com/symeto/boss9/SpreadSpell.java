/*
 * Builds a small enemy that slides in, sways on a repeat, and fires bullets in random directions
 * while it leaves. setup runs a script once; that script runs doSpell, which queues intensity runs
 * of cycle with delay(3) between them. Each run picks an unaimed direction and a tier speed for
 * one bullet. The death callback moves the stage to phase 2 and adds drops and an explosion.
 */
package com.symeto.boss9;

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
import com.symeto.effects.AimedShot;

/**
 * Fires bullets in random directions, a few frames apart.
 */
final class SpreadSpell extends PatternEnemy {
	
	/**
	 * Assigned together with type in setup, so both hold GameConstants.DEFAULT_TYPE.
	 */
	private int bulletType;
	
	SpreadSpell(GameScreen screen, GameStage stage)
	{
		super(screen, stage);
	}
	
	public final void setup(ColorScheme colors)
	{
		setSpawnTable(SpawnTables.SPREAD);
		Circle circle = this.screen.pools.circles.obtain(this);
		circle.radius = 15;
		setHitbox(circle);
		applyHitbox();
		setSprite(this.assets.sprites.enemies.small);
		setScale(3);
		offsetY = 20f;
		type = bulletType = GameConstants.DEFAULT_TYPE;
		applyType();
		hostile = true;
		prepareSprite();
		useDefaultColor();
		tint(Colors.DEFAULT, com.badlogic.gdx.math.Interpolation.f);
		finishSetup();
		// Created once per setup call and reused by each obtain, so all bullets share its size,
		// colour and type.
		final AimedShot.AimedParams parms = new AimedShot.AimedParams();
		parms.size = 14.0f;
		parms.color = colors.primary;
		parms.type = GameConstants.BULLET_TYPE;
		// Number of bullets fired over the whole attack, from 2 on the lowest tier up to 25 on the
		// highest.
		final int intensity = stage.byDifficulty(2, 5, 10, 15, 25);
		// Inside the anonymous classes below, this is the anonymous object, so they reach the
		// enemy through this name.
		final SpreadSpell spell = this;
		final PooledItem cycle = new PooledItem() {
			@Override
			public final void execute()
			{
				// Any direction in 0 to 360 can come up, with no aim at the player, so bullets
				// scatter around the enemy.
				float angle = spell.screen.random.range(0, 360);
				// Unlike the aimed spells, no random term is added, so every bullet in a tier
				// settles at the same speed.
				float speed = spell.stage.byDifficulty((float) 2, (float) 2,
					(float) 3, (float) 5, (float) 10);
				AimedShot shot = spell.screen.aimedBullets.pool(spell.screen, spell.stage).obtain(parms);
				shot.setPosition(spell.position);
				shot.setDirection(angle);
				shot.addAction(spell.effects.speed.change(shot, 10, speed,
					AngleCache.DEFAULT, 60, com.badlogic.gdx.math.Interpolation.a));
				spell.onShot();
				addBullet(shot);
			    addEffect(spell.screen.fx.muzzle.flashes.obtain(spell.screen, spell.stage, spell,
			    		colors.primary, spell.screen.resources.audio.sounds.randomShot));
			}
		};
		final Runnable doSpell = new Runnable() {
			@Override
			public final void run()
			{
				// The script runs doSpell only once, so the attack ends after intensity bullets
				// spaced by delay(3).
				for (int i = 0; i < intensity; i++) {
					addAction(actions.pooled.run(cycle));
					delay(3);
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
		addAction(actions.script.run(this, doSpell));
		addAction(actions.movement.leave((TransformActor) this));
		// Finish
		runOnReset();
		endParallel();
		finishSetup();
		burst(colors.primary, 200);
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
