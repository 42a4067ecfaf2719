/*
 * Sets up an enemy that enters and then, in parallel, runs its exit move and an endless loop that
 * turns it toward the player and launches it. computeAspectScale builds the hitbox, sprite and
 * tint, queues the action script between beginSequence and endSequence, and then attaches the
 * death effects and a death listener.
 */
package com.symeto.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.logic.action.factory.BasicActions;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.EntranceStyle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.Timing;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.enemies.EnemyTypes;

final class BeamSpell extends PatternEnemy {

	private int colorId;

	BeamSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void computeAspectScale(ColorScheme param) {
		setType(EnemyTypes.BEAM);
		Circle hitbox = game10.collision.hitboxes.create(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.beamFairy);
		setScale(3.0f);
		offsetY = 12.0f;
		tintColor = colorId = GameConstants.ENEMY_COLOR;
		applyTint();
		active = true;
		presetSmall();
		useDefaultColor();
		setEntrance(EntranceStyle.DEFAULT, Interpolation.f);
		enter();
		
		// aperture becomes the aim's turn rate, and frame is the value handed to changeSpeed after
		// each aim; both pick from five per-difficulty entries.
		final float aperture = stage.byDifficulty(0.05f, 0.1f, 0.1f, 0.1f, 0.4f);
		final int frame = stage.byDifficulty(8, 10, 10, 10, 15);

		setAngle(270.0f);
		beginSequence();
		beginParallel();
		addAction(actions.moves.exit((Bullet2) this));
		// Each pass of the loop queues, on this enemy, an aim, a 30-frame wait that matches
		// aim.duration, a speed change, and a fixed speed of 100.
		addAction(actions.loops.forever(this, new Runnable() {
			@Override
			public void run() {
				// turn towards the player, then charge
				BasicActions basic = actions.basics;
				PlayerShip target = stage.player;
				BasicActions.AimAction aim = basic.aimPool.obtain();
				aim.actor = BeamSpell.this;
				aim.target = target;
				aim.immediate = false;
				aim.turnRate = aperture;
				aim.duration = 30;
				aim.context = basic.context;
				addAction(aim);
				waitFrames(30);
				addAction(actions.basic.changeSpeed(BeamSpell.this, 0.0f, frame, Timing.FRAMES, 30, Interpolation.a));
				addAction(actions.basic.setSpeed(BeamSpell.this, 100.0f));
			}
		}));
		endParallel();
		endSequence();
		beginDeath();
		addExplosion(param.primary, 200.0f);
		
		setDeathAnimation(assets.animations.explosion);
		setScore(stage.killScore);
		
		// On death the listener updates the stage status, clears the alive flag, plays the
		// explosion sound at the stage's effect volume, and adds drops and a score award to the
		// stage.
		setDeathListener(new EnemyBase.Callback() {
			@Override
			public void onEvent(EnemyBase sender) {
				stage.status = 2;
				setAlive(false);
				game10.resources.audio.sounds.explosion.play(stage.sfxVolume);
				stage.add(motions.drops.spawn(stage, 10.0f, 10));
				stage.add(motions.scores.award(BeamSpell.this));
			}
		});
	}

}
