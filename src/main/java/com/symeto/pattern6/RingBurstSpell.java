/*
 * Sets up an enemy that fires rings of round bullets while it exits, and adds aimed volleys at the
 * highest difficulty. Two SpawnTasks create the bullets, and two Runnables queue those tasks with
 * frame waits between them. computeAspectScale runs the Runnables as scripts in parallel with the
 * exit move inside one sequence. Every ring bullet is created from the single shared ringParams
 * object.
 */
package com.symeto.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.EntranceStyle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.Timing;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.enemies.EnemyTypes;
import com.symeto.effects.AimedShot;
import com.symeto.objects.shots.bullets.RoundBullet;

final class RingBurstSpell extends PatternEnemy {

	private int colorId;

	RingBurstSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void computeAspectScale(ColorScheme param) {
		setType(EnemyTypes.RING_BURST);
		Circle hitbox = game10.collision.hitboxes.create(this);
		hitbox.radius = 25.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.ringFairy);
		setScale(3.4499998f);
		offsetY = 20.0f;
		tintColor = colorId = GameConstants.ENEMY_COLOR;
		applyTint();
		active = true;
		presetLarge();
		setColor(param.primary);
		setEntrance(EntranceStyle.DEFAULT, Interpolation.f);
		enter();
		
		final RoundBullet.Params ringParams = new RoundBullet.Params();
		ringParams.size = stage.byDifficulty(30, 30, 30, 30, 40);
		ringParams.color = param.primary;
		ringParams.tint = GameConstants.BULLET_COLOR;
		ringParams.style = 0;
		ringParams.spin = 0.0f;
		// arms sets both the bullet count and the spacing of 360 / arms degrees; with 5 arms the
		// angle starts at 270 and steps by 72 for each bullet.
		final int arms = stage.byDifficulty(5, 7, 10, 15);
		
		final RingBurstSpell outer = this;
		final SpawnTask ringTask = new SpawnTask() {
			@Override
			public void init() {
				float angle = 270.0f;
				for(int i = 0; i < arms; i++) {
					RoundBullet header = outer.game10.roundBullets.forStage(outer.game10, outer.stage)
							.create(ringParams);
					header.setLayer(outer.bulletLayer);
					header.setAngle(angle);
					header.addAction(outer.motions.speed
							.tween(header, 8.0f, 5.0f, Timing.FRAMES, 60, Interpolation.a));
					add(header);
					angle += 360.0f / arms;
				}
				// onShot and the muzzle flash run once per ring, after all arms are added, not
				// once per bullet.
				outer.onShot();
				add(outer.game10.effects.enemy.muzzleFlash.create(outer.game10, outer.stage, outer, param.primary,
						outer.game10.resources.audio.sounds.ringShot));
			}
		};
		
		Runnable rings = new Runnable() {
			@Override
			public void run() {
				// The task is queued as an action, and the wait below puts the optional second
				// ring 30 frames after the first.
				outer.addAction(outer.actions.tasks.run(ringTask));
				// a second ring only at the highest difficulty
				if(outer.stage.byDifficulty(false, false, false, false, true)) {
					outer.waitFrames(30);
					outer.addAction(outer.actions.tasks.run(ringTask));
				}
			}
		};
		
		final AimedShot.AimedParams paramA = new AimedShot.AimedParams();
		paramA.size = 20.0f;
		paramA.color = param.secondColor;
		paramA.colorSlot = GameConstants.BULLET_COLOR;
		
		final SpawnTask aimedTask = new SpawnTask() {
			@Override
			public void init() {
				for(int i = 0; i < 5; i++) {
					// Each shot takes angleTo(outer) from the aim helper plus a random offset
					// between -10 and 10 degrees, so the five shots fan loosely around that
					// direction.
					float addAngleDeg = outer.game10.aim.angleTo(outer) + outer.game10.random.range(-10.0f, 10.0f);
					// The speed is read inside the loop, once per shot, from the difficulty table.
					float speed = outer.stage.byDifficulty(3, 3, 4, 6, 10);
					AimedShot header = outer.game10.bullets.forStage(outer.game10, outer.stage)
							.create(paramA);
					header.setLayer(outer.bulletLayer);
					header.setAngle(addAngleDeg);
					header.addAction(outer.motions.speed
							.tween(header, 10.0f, speed, Timing.FRAMES, 60, Interpolation.a));
					add(header);
				}
			}
		};
		
		Runnable volleys = new Runnable() {
			@Override
			public void run() {
				// Two aimed volleys are queued 10 frames apart, so each run of this script sends
				// out ten aimed shots.
				for(int i = 0; i < 2; i++) {
					outer.addAction(outer.actions.tasks.run(aimedTask));
					outer.waitFrames(10);
				}
			}
		};
		
		setAngle(270.0f);
		beginSequence();
		beginParallel();
		// The rings script, the optional volleys and the exit move share one parallel block, so
		// firing and leaving go on together.
		addAction(actions.basic.script(this, rings));
		// aimed volleys only at the highest difficulty
		if(stage.byDifficulty(false, false, false, false, true)) {
			addAction(actions.basic.script(this, volleys));
		}
		addAction(actions.moves.exit((Bullet2) this));
		endParallel();
		endSequence();
		beginDeath();
		addExplosion(param.primary, 200.0f);
		addExplosion(param.primary, 300.0f);
		
		setDeathAnimation(assets.animations.explosion);
		setScore(stage.killScore);
		
		// On death the listener updates the stage status, clears the alive flag, plays the
		// explosion sound, and adds drops and a score award.
		setDeathListener(new EnemyBase.Callback() {
			@Override
			public void onEvent(EnemyBase sender) {
				stage.status = 2;
				setAlive(false);
				game10.resources.audio.sounds.explosion.play(stage.sfxVolume);
				stage.add(motions.drops.spawn(stage, 10.0f, 10));
				stage.add(motions.scores.award(RingBurstSpell.this));
			}
		});
	}

	/** Called as each shot is fired. */
	final void onShot() { signalShot(); }
}
