/*
 * Builds a boss spell that enters from the top and then casts while roaming. Each cast fires
 * armCount spiral arms of 20 shots spread around the player's direction, a scatter of scatterCount
 * shots in random directions, and a sparkle on the boss. Scatter shots slow down, stop, pulse and
 * fade before removal, while spiral shots curve and drift. start configures everything, and
 * computeAspectScale only forwards to it.
 */
package com.symeto.attack.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceSide;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.SpeedShot;

final class BossSpellC extends PatternEnemy 
{
	private int colorId;

	BossSpellC(GameScreen game10, GameStage stage) 
	{
		super(game10, stage);
	}

	/**
	 * scheme colours the spiral shots, both cast flashes and the defeat shockwaves. Scatter shots
	 * use a fixed colour.
	 */
	public final void start(ColorScheme scheme) 
	{
		setSpellCard(SpawnTables.SPIRAL_SCATTER);
		Circle hitbox = screen.shapes.circles.obtain(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.bossDefault);
		setHealthScale(3.4499998f);
		contactRadius = 20.0f;
		drawLayer = this.colorId = GameConstants.ENEMY_LAYER;
		persist();
		spellActive = true;
		prepare();
		showAura();
		enterFrom(EntranceSide.TOP, Interpolation.f);
		awaitEntrance();
		SpeedShot.SpeedParams spiralConfig = new SpeedShot.SpeedParams();
		spiralConfig.size = 15.0f;
		spiralConfig.color = scheme.color;
		spiralConfig.drawLayer = GameConstants.BULLET_LAYER;
		SpeedShot.SpeedParams scatterConfig = new SpeedShot.SpeedParams();
		scatterConfig.size = 12.0f;
		scatterConfig.color = Color.a;
		scatterConfig.drawLayer = GameConstants.DEBRIS_LAYER;
		// Spiral arms per cast: 1, 3, 5, 7 and 9 over the five difficulty slots.
		int armCount = stage.byDifficulty(Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(7), Integer.valueOf(9))
				.intValue();
		// Scatter shots per cast: 100, 200, 250, 300 and 400.
		int scatterCount = stage.byDifficulty(Integer.valueOf(100), Integer.valueOf(200), Integer.valueOf(250), Integer.valueOf(300),
				Integer.valueOf(400)).intValue();
		BossSpellC boss = this;
		PooledTask sparkleTask = new PooledTask() 
		{
			@Override
			public final void dispatch(Bullet2 entity) 
			{
				EffectActor effect = boss.screen.effects.obtain(boss.screen, boss.stage, boss.screen.assets.animations.sparkle);
				effect.setPosition(entity.position);
				effect.drawLayer = GameConstants.EFFECT_LAYER;
				spawn(effect);
			}	
		};
		// Every scatter shot starts at the boss with a random direction and random whole-number
		// speeds. The flash fires once, after the loop.
		PooledItem scatterSink = new PooledItem() 
		{
			@Override
			public final void run() 
			{
				for (int index = 0; index < scatterCount; index++) 
				{
					SpeedShot shot = boss.screen.speedShots
							.obtain(boss.screen, boss.stage).configure(scatterConfig);
					shot.setPosition(boss.position);
					shot.setDirection(boss.screen.random.nextFloat(0.0f, 360.0f));
					float startSpeed = boss.screen.random.nextInt(3, 12);
					float endSpeed = boss.screen.random.nextInt(1, 3);
					shot.addAction(boss.behavior.motion.changeSpeed(shot, startSpeed, endSpeed, AngleCache.DIRECT, 120, Interpolation.a));
					shot.startScript();
					// The waits total 200 + 100 + 30 frames plus a random extra from nextInt(0,
					// 100), so each shot's script waits at least 330 frames before the remove.
					shot.waitFrames(200);
					shot.addAction(boss.sequence.motion.changeSpeed(shot, 0.0f, endSpeed, AngleCache.SMOOTH, 30, Interpolation.a));
					shot.waitFrames(boss.screen.random.nextInt(0, 100) + 100);
					shot.addAction(boss.sequence.motion.pulse(shot, 5.0f, 30));
					shot.addAction(boss.sequence.alpha.fade(shot, 0.0f, 30, Interpolation.a));
					shot.waitFrames(30);
					shot.addAction(boss.sequence.events.remove(shot));
					shot.finishScript();
					spawn(shot);
				}
				spawn(boss.screen.effects.flashes.burst.spawn(boss.screen, boss.stage, boss, scheme.color, boss.screen.assets.sounds.combat.burst));
			}
		};
		PooledItem spiralSink = new PooledItem() 
		{
			private Vector2 offset = new Vector2();
			private Vector2 step = new Vector2();
			private float radius = 100.0f;
			private float length = 100.0f;
			
			@Override
			public final void run() 
			{
				// Aim is taken once per cast, so every arm in that cast centres on the player's
				// position at that moment.
				float aimAngle = boss.screen.aim.angleToPlayer(boss);
				// offset is reset here, so every cast starts the spiral from the same vector.
				offset.a(100.0f, 0.0f);
				for (int arm = 0; arm < armCount; arm++)
				{
					// GameUtils.spreadAngle spreads the arms over 120 degrees around aimAngle.
					float armAngle = GameUtils.spreadAngle(armCount, arm, 120.0f, aimAngle, true, Interpolation.a);
					for (int shotIndex = 0; shotIndex < 20; shotIndex++)
					{
						// step starts from a fixed vector and is combined with offset, so only
						// offset carries state from shot to shot.
						step.a(100.0f, 0.0f);
						step.c(offset);
						step.b *= 0.2f;
						step.g(armAngle);
						SpeedShot shot = boss.screen.speedShots
								.obtain(boss.screen, boss.stage).configure(spiralConfig);
						shot.persist();
						shot.setPosition(boss.position);
						shot.setDirection(step.g());
						shot.addAction(boss.behavior.motion.curve(shot, 5.0f, 3.0f, armAngle, 40, Interpolation.a));
						shot.addAction(boss.behavior.motion.drift(shot, 0.0f, step.c(), 60, Interpolation.f));
						spawn(shot);
						// offset is not reset between arms, so each arm continues from the state
						// the previous arm left it in.
						offset.g(18.0f);
					}
				}
				boss.flash();
				spawn(boss.screen.effects.flashes.burst.spawn(boss.screen, 
						boss.stage, boss, scheme.color, boss.screen.assets.sounds.combat.spiral));
			}
		};
		// Each run queues the spiral, the scatter and a sparkle on the boss, then waits one frame.
		Runnable attack = new Runnable() 
		{
			@Override
			public final void run() 
			{
				boss.addAction(boss.sequence.events.run(spiralSink));
				boss.addAction(boss.sequence.events.run(scatterSink));
				boss.addAction(boss.sequence.events.trigger(boss, sparkleTask));
				boss.waitFrames(1);
			}	
		};
		setDirection(270.0f);
		startScript();
		beginSpell();
		// The attack is queued through execute, followed by the roam and a retreat before
		// endAttack.
		addAction(sequence.motion.execute(this, attack));
		patterns.movement.roam(this, stage, 40, 1080.0f, 30);
		addAction(sequence.visual.retreat((TransformActor) this));
		endAttack();
		finishScript();
		markDefeated();
		releaseShockwave(scheme.color, 200.0f);
		releaseShockwave(scheme.color, 300.0f);
		setDeathEffect(assets.animations.defeatBurst);
		awardBonus(stage.spellBonus);
		// Same defeat handling as the other spells: phase 2, no collision, defeat sound, camera
		// shake, then removal.
		setOnDefeat(new EnemyBase.Callback() 
		{
			@Override
			public final void onDefeated(EnemyBase enemy) 
			{
				boss.stage.phase = 2;
				boss.setCollidable(false);
				boss.screen.assets.sounds.combat.defeat.play(boss.stage.volume);
				boss.stage.addAction(boss.behavior.camera.shake(boss.stage, 10.0f, 10));
				boss.stage.addAction(boss.behavior.events.remove(boss));
			}
		});
	}

	/** start under the name the stage script's pool resets it by. */
	public final void computeAspectScale(ColorScheme scheme) {
		start(scheme);
	}
}
