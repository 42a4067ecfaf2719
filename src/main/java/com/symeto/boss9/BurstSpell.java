/*
 * Builds a small enemy that slides in, sways on a repeat and then leaves, firing small aimed
 * volleys only on the difficulties where byDifficulty yields true. setup follows the same order as
 * the other spell enemies: body and sprite, shared bullet parameters, movement script, parallel
 * attack-and-leave block, death callback. Each timer repeat runs doSpell, which queues a single
 * run of cycle, and that run fires a whole volley of count bullets in one step.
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
 * On the higher difficulties, fires a few bullets aimed at the player.
 */
final class BurstSpell extends PatternEnemy {
	
	/**
	 * Assigned together with type in setup, so both hold GameConstants.DEFAULT_TYPE.
	 */
	private int bulletType;
	
	BurstSpell(GameScreen screen, GameStage stage)
	{
		super(screen, stage);
	}
	
	public final void setup(ColorScheme colors)
	{
		setSpawnTable(SpawnTables.BURST);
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
		final AimedShot.AimedParams parms = new AimedShot.AimedParams();
		parms.size = 15.0f;
		parms.color = colors.primary;
		parms.type = GameConstants.BULLET_TYPE;
		// Bullets per volley: 1 on every tier except the last, where it is 3.
		final int count = stage.byDifficulty(1, 1, 1, 1, 3);
		// The anonymous classes below reach the enemy through this name, because this inside them
		// is the anonymous object.
		final BurstSpell spell = this;
		final PooledItem cycle = new PooledItem() {
			@Override
			public final void execute()
			{
				for (int i = 0; i < count; i++) {
					// The aim is recomputed for each bullet, and each bullet gets its own random
					// offset of -5 to 5, so the 3 bullets on the top tier still fan apart.
					float angle = spell.screen.targeting.angleToPlayer(spell);
					angle += spell.screen.random.range(-5, 5);
					float speed = spell.stage.byDifficulty(3, 3, 4, 6, 10);
					AimedShot shot = spell.screen.aimedBullets.pool(spell.screen, spell.stage).obtain(parms);
					shot.setPosition(spell.position);
					shot.setDirection(angle);
					shot.addAction(spell.effects.speed.change(shot, 10, speed,
						AngleCache.DEFAULT, 60, com.badlogic.gdx.math.Interpolation.a));
					addBullet(shot);
				}
				// Runs once per volley, after the loop, so the shot signal and the muzzle flash
				// happen once and not once per bullet.
				spell.onShot();
			    addEffect(spell.screen.fx.muzzle.flashes.obtain(spell.screen, spell.stage, spell,
			    		colors.primary, spell.screen.resources.audio.sounds.aimedShot));
			}
		};
		final Runnable doSpell = new Runnable() {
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
		// If byDifficulty returns false, the timer is never registered and the parallel block only
		// holds the leave action, so the enemy fires nothing.
		if (stage.byDifficulty(false, false, true, true)) {
			triggers.timer.repeat(this, true, 3, AngleCache.PERIODIC, false,
				 doSpell);
		}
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
				// Death moves the stage to phase 2 and deactivates the enemy, then adds the
				// explosion sound, drops and explosion effect.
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
