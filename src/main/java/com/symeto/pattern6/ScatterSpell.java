/*
 * Sets up an enemy that descends, sways left and then right, and then fires random-direction
 * bursts until a latch is released. ScatterFollowUp drives the firing by repeating
 * ScatterFollowUpStep, and each step runs the scatter SpawnTask. The latch lock is shared: the
 * parallel block holds it, and the follow-up releases it after its last repeat.
 */
package com.symeto.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Latch;
import com.symeto.SymeTo.shape.Circle;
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

final class ScatterSpell extends PatternEnemy {

	private int colorId;
	
	ScatterSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void computeAspectScale(ColorScheme param) {
		setType(EnemyTypes.SCATTER);
		Circle hitbox = game10.collision.hitboxes.create(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.scatterFairy);
		setScale(3.8999999f);
		offsetY = 20.0f;
		tintColor = colorId = GameConstants.ENEMY_COLOR;
		applyTint();
		active = true;
		presetMedium();
		setColor(param.primary);
		setEntrance(EntranceStyle.DEFAULT, Interpolation.f);
		enter();
		
		// holds the sequence until the follow-up releases it
		final Latch lock = new Latch(false);
		
		final AimedShot.AimedParams paramA = new AimedShot.AimedParams();
		paramA.size = 20.0f;
		paramA.color = param.primary;
		paramA.colorSlot = GameConstants.BULLET_COLOR;
		// frame1 is the repeat count given to ScatterFollowUp, which also waits that many frames
		// before releasing the latch; count is the number of bullets per burst. At the highest
		// difficulty this gives 400 steps of 4 bullets, with one frame between steps.
		int frame1 = stage.byDifficulty(200, 200, 400, 400, 400);
		final int count = stage.byDifficulty(1, 1, 1, 1, 4);
		
		final ScatterSpell outer = this;
		final SpawnTask scatter = new SpawnTask() {
			@Override
			public void init() {
				for(int i = 0; i < count; i++) {
					// Each bullet gets a fully random direction and a difficulty-based base speed
					// plus a random extra of 0 to 1.
					float addAngleDeg = outer.game10.random.range(0.0f, 360.0f);
					float addVehicularSpeed = outer.stage.byDifficulty(3.0f, 3.0f, 4.0f, 8.0f)
							+ outer.game10.random.range(0.0f, 1.0f);
					
					AimedShot header = outer.game10.bullets.forStage(outer.game10, outer.stage)
							.create(paramA);
					header.setLayer(outer.bulletLayer);
					header.setAngle(addAngleDeg);
					header.addAction(outer.motions.speed
							.tween(header, 10.0f, addVehicularSpeed, Timing.FRAMES, 60, Interpolation.a));
					add(header);
				}
				outer.onShot();
				add(outer.game10.effects.enemy.muzzleFlash.create(outer.game10, outer.stage, outer, param.primary,
						outer.game10.resources.audio.sounds.scatterShot));
			}
		};
		
		ScatterFollowUp followUp = new ScatterFollowUp(this, frame1, scatter, lock);
		
		setAngle(270.0f);
		addAction(motions.moves.descend(this, 15.0f, 20, Interpolation.d));
		// The sway group moves 20 to the left over 30 frames and then to the right, and each move
		// is followed by a wait of the same length.
		beginGroup();
		addAction(actions.moves.swayLeft(this, 20.0f, 30, Interpolation.i_3));
		waitFrames(30);
		addAction(actions.moves.swayRight(this, 20.0f, 30, Interpolation.i_3));
		waitFrames(30);
		endGroup();
		beginSequence();
		beginParallel();
		addAction(actions.basic.script(this, followUp));
		// lock starts unreleased as new Latch(false) and is released only by the last action that
		// the follow-up queues.
		addAction(lock);
		endParallel();
		endSequence();
		beginDeath();
		addExplosion(param.primary, 200.0f);
		addExplosion(param.primary, 300.0f);
		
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
				stage.add(motions.scores.award(ScatterSpell.this));
			}
		});
	}


	/** Called as each shot is fired. */
	final void onShot() { signalShot(); }
}
