/*
 * Sets up an enemy that leaves while it fires repeated bursts of random-direction bullets.
 * WaveFollowUp repeats WaveFollowUpStep, and each step runs the scatter SpawnTask and then waits.
 * That script runs in parallel with the exit move inside one sequence.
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

final class WaveSpell extends PatternEnemy {

	private int colorId;

	WaveSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void computeAspectScale(ColorScheme param) {
		setType(EnemyTypes.WAVE);
		Circle hitbox = game10.collision.hitboxes.create(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.waveFairy);
		setScale(3.0f);
		offsetY = 20.0f;
		tintColor = colorId = GameConstants.ENEMY_COLOR;
		applyTint();
		active = true;
		presetSmall();
		useDefaultColor();
		setEntrance(EntranceStyle.DEFAULT, Interpolation.f);
		enter();
		
		final AimedShot.AimedParams paramA = new AimedShot.AimedParams();
		paramA.size = 14.0f;
		paramA.color = param.primary;
		paramA.colorSlot = GameConstants.BULLET_COLOR;
		// frame is used as the number of bursts; at the first difficulty, 10 bursts with 7-frame
		// waits between them span about 70 frames.
		int frame = stage.byDifficulty(10, 15, 20, 40);
		// One bullet per burst, except at the highest difficulty, which fires four.
		final int count = stage.byDifficulty(1, 1, 1, 1, 4);
		
		final WaveSpell outer = this;
		final SpawnTask scatter = new SpawnTask() {
			@Override
			public void init() {
				for(int i = 0; i < count; i++) {
					float a = outer.game10.random.range(0.0f, 360.0f);
					
					// The five dist values are the per-difficulty base speeds, and a random 0 to 1
					// is added to the one selected.
					float distA = 2f;
					float distB = 2f;
					float distC = 2f;
					float distD = 3f;
					float distE = 5f;
					float b = outer.stage.byDifficulty(distA, distB, distC, distD, distE)
							+ outer.game10.random.range(0.0f, 1.0f);
					
					AimedShot header = outer.game10.bullets.forStage(outer.game10, outer.stage)
							.create(paramA);
					header.setLayer(outer.bulletLayer);
					header.setAngle(a);
					header.addAction(outer.motions.speed
							.tween(header, 10.0f, b, Timing.FRAMES, 60, Interpolation.a));
					add(header);
				}
				// onShot and the muzzle flash run once per burst, after every bullet in it has
				// been added.
				outer.onShot();
				add(outer.game10.effects.enemy.muzzleFlash.create(outer.game10, outer.stage, outer, param.primary,
						outer.game10.resources.audio.sounds.scatterShot));
			}
		};
		
		WaveFollowUp followUp = new WaveFollowUp(this, frame, scatter);
		
		setAngle(270.0f);
		beginSequence();
		beginParallel();
		// The burst script and the exit move share one parallel block, so the enemy fires while it
		// leaves.
		addAction(actions.basic.script(this, followUp));
		addAction(actions.moves.exit((Bullet2) this));
		endParallel();
		endSequence();
		beginDeath();
		addExplosion(param.primary, 200.0f);
		
		setDeathAnimation(assets.animations.explosion);
		setScore(stage.killScore);
		
		setDeathListener(new EnemyBase.Callback() {
			@Override
			public void onEvent(EnemyBase sender) {
				// On death the listener updates the stage status, clears the alive flag, plays the
				// explosion sound, and adds drops and a score award.
				stage.status = 2;
				setAlive(false);
				game10.resources.audio.sounds.explosion.play(stage.sfxVolume);
				stage.add(motions.drops.spawn(stage, 10.0f, 10));
				stage.add(motions.scores.award(WaveSpell.this));
			}
		});
	}
	

	/** Called as each shot is fired. */
	final void onShot() { signalShot(); }
}
