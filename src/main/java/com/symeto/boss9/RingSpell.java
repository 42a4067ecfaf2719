/*
 * Builds a large enemy that slides in, sways on a repeat, and then fires stacked rings of bullets
 * all at once while it leaves. setup runs a script once that queues a single run of cycle. That
 * run emits waves rings of count bullets each, so the top tier fires 15 times 75 = 1125 bullets in
 * one step. A Cycler owned by cycle advances once per ring, and its progress blends the two speed
 * arguments differently for each ring.
 */
package com.symeto.boss9;

import com.symeto.SymeTo.Utils.Cycler;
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
 * Waves of ring bullets expanding outward.
 */
final class RingSpell extends PatternEnemy {

	/**
	 * Assigned together with type in setup, so both hold GameConstants.DEFAULT_TYPE.
	 */
	private int bulletType;
	
	RingSpell(GameScreen screen, GameStage stage)
	{
		super(screen, stage);
	}
	
	public final void setup(ColorScheme colors)
	{
		setSpawnTable(SpawnTables.RING);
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
		// Created once per setup call and passed to every obtain, so all ring bullets share its
		// size, colour and zero delay and offset.
		final RingEffect.Options options = new RingEffect.Options();
		options.size = 15;
		options.color = colors.primary;
		options.type = GameConstants.BULLET_TYPE;
		options.delay = 0;
		options.angleOffset = 0.0f;
		final int count = stage.byDifficulty(5, 10, 25, 50, 75);
		final int waves = stage.byDifficulty(2, 2, 3, 7, 15);
		// The anonymous classes below reach the enemy through this name, because this inside them
		// is the anonymous object.
		final RingSpell spell = this;
		final PooledItem cycle = new PooledItem() {
			// Owned by this cycle instance; one tick per ring, so progress differs between rings
			// in the same volley.
			private Cycler cycler = new Cycler(waves);
			@Override
			public final void execute()
			{
				// Set once, before the ring loop; each ring adds exactly 360 to it, so every ring
				// repeats the same directions modulo 360.
				float angle = 270;
				for (int j = 0; j < waves; j++) {
					float s1 = spell.stage.byDifficulty(5f, 5f, 7f, 10f);
					float s2 = 2;
					// speedVar and speed blend between s1 and s2 in opposite directions, so as
					// progress moves, one argument heads toward s1 while the other heads toward
					// s2, and the rings separate by speed.
					float speedVar = com.badlogic.gdx.math.Interpolation.a.apply(s1, s2, cycler.progress());
					float speed = com.badlogic.gdx.math.Interpolation.a.apply(s2, s1, cycler.progress());
					for (int i = 0; i < count; i++) {
						RingEffect shot = spell.screen.ringBullets.pool(spell.screen, spell.stage).obtain(options);
						shot.setPosition(spell.position);
						shot.setDirection(angle);
						shot.addAction(spell.effects.speed.change(shot, speedVar, speed,
							AngleCache.DEFAULT, 60, com.badlogic.gdx.math.Interpolation.a));
						addBullet(shot);				
						// Steps the next bullet by an even share of the circle; with count 5 the
						// directions run 270, 342, 414 and so on.
						angle += 360f / count;
					}
					cycler.next();
				}
				// The shot signal and muzzle flash fire once per call, after all rings are
				// emitted.
				spell.onShot();
			    addEffect(spell.screen.fx.muzzle.flashes.obtain(spell.screen, spell.stage, spell,
			    		colors.primary, spell.screen.resources.audio.sounds.ringShot));
			}
		};
		final Runnable doShoot = new Runnable() {
			@Override
			public final void run()
			{
				addAction(actions.pooled.run(cycle));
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
