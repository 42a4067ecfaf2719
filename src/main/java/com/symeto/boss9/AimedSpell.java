/*
 * Builds a small enemy that slides in, sways back and forth on a repeat, and fires bullets aimed
 * near the player while it leaves. setup configures the hitbox, sprite and type, then prepares the
 * shared bullet parameters. It then queues the movement script, the parallel attack-and-leave
 * block and the death callback, in that order. Each timer repeat runs doSpell, which queues
 * intensity runs of cycle, and each run of cycle fires one jittered, aimed bullet.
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
 * Fires a stream of bullets aimed at the player with a slight random spread.
 */
final class AimedSpell extends PatternEnemy {
	
	/**
	 * Assigned together with type in setup, so both hold GameConstants.DEFAULT_TYPE.
	 */
	private int bulletType;
	
	AimedSpell(GameScreen screen, GameStage stage)
	{
		super(screen, stage);
	}
	
	public final void setup(ColorScheme colors)
	{
		setSpawnTable(SpawnTables.AIMED);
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
		// Created once per setup call and handed to every obtain in cycle, so all bullets from
		// this enemy take their size, colour and type from it.
		final AimedShot.AimedParams parms = new AimedShot.AimedParams();
		parms.size = 10.0f;
		parms.color = colors.primary;
		parms.type = GameConstants.BULLET_TYPE;
		final int intensity = stage.byDifficulty(3, 5, 15, 25, 50);
		// Inside the anonymous classes below, this is the anonymous object, so they reach the
		// enemy through this name.
		final AimedSpell spell = this;
		final PooledItem cycle = new PooledItem() {
			@Override
			public final void execute()
			{
				float angle = spell.screen.targeting.angleToPlayer(spell);
				// The random offset of -3 to 3 spreads a volley slightly around the player instead
				// of stacking every bullet on one line.
				angle += spell.screen.random.range(-3, 3);
				float speed = spell.stage.byDifficulty((float) 3, (float) 3,
					(float) 4, (float) 7, (float) 10);
				// Adds 0 to 2 on top of the tier speed; a tier value of 7 gives a final speed
				// between 7 and 9.
				speed += spell.screen.random.range(0, 2);
				AimedShot shot = spell.screen.aimedBullets.pool(spell.screen, spell.stage).obtain(parms);
				shot.setPosition(spell.position);
				shot.setDirection(angle);
				shot.addAction(spell.effects.speed.change(shot, 10, speed,
					AngleCache.DEFAULT, 60, com.badlogic.gdx.math.Interpolation.a));
				spell.onShot();
				addBullet(shot);
			    addEffect(spell.screen.fx.muzzle.flashes.obtain(spell.screen, spell.stage, spell,
			    		colors.primary, spell.screen.resources.audio.sounds.aimedShot));
			}
		};
		final Runnable doSpell = new Runnable() {
			@Override
			public final void run()
			{
				// delay(1) between queued runs staggers the volley, so 25 bullets come out one
				// step apart rather than all at once.
				for (int i = 0; i < intensity; i++) {
					addAction(actions.pooled.run(cycle));
					delay(1);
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
		// The timer keeps re-running doSpell while the leave action in the same parallel block
		// moves the enemy away.
		triggers.timer.repeat(this, true, 3, AngleCache.PERIODIC, false,
				 doSpell);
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
				// Moving the stage to phase 2 and deactivating this enemy come before the sound,
				// drops and explosion are added.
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
