/*
 * Sets up an enemy that fires sweeping spread volleys on a repeating timer. computeAspectScale
 * builds one SpreadVolley that holds the bullet settings and one SpreadFollowUp that repeats it.
 * It then schedules the follow-up through the interval timer with a period of 3 seconds.
 */
package com.symeto.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.EntranceStyle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.Timing;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.enemies.EnemyTypes;
import com.symeto.effects.AimedShot;

final class SpreadSpell extends PatternEnemy {

	private int colorId;
	
	SpreadSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void computeAspectScale(ColorScheme param) {
		setType(EnemyTypes.SPREAD);
		Circle hitbox = game10.collision.hitboxes.create(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.ringFairy);
		setScale(3.0f);
		offsetY = 20.0f;
		tintColor = colorId = GameConstants.ENEMY_COLOR;
		applyTint();
		active = true;
		presetSmall();
		useDefaultColor();
		setEntrance(EntranceStyle.DEFAULT, Interpolation.f);
		enter();
		
		final AimedShot.AimedParams params = new AimedShot.AimedParams();
		params.size = 14.0f;
		params.color = param.primary;
		params.colorSlot = GameConstants.BULLET_COLOR;
		// count is both the number of volleys per follow-up run and the size of the volley's
		// cycler, so the sweep has count steps. arms is the number of bullets per volley, and
		// speed and frames reach SpreadVolley as its tween speed and its length.
		int count = stage.byDifficulty(5, 7, 10, 15, 20);
		int arms = stage.byDifficulty(3, 3, 3, 3, 7);
		float speed = stage.byDifficulty(10.0f, 10.0f, 10.0f, 10.0f, 14.0f);
		float frames = stage.byDifficulty(5.0f, 5.0f, 5.0f, 5.0f, 8.0f);
		SpreadVolley volley = new SpreadVolley(
				this,
				count,
				arms,
				params,
				speed,
				frames,
				param);
		SpreadFollowUp followUp = new SpreadFollowUp(
				this,
				count,
				volley);
		
		setAngle(270.0f);
		beginSequence();
		beginParallel();
		// No exit move is queued for this enemy; the only action in the parallel block is the
		// timed follow-up.
		timers.interval.schedule(this, true, 3, Timing.SECONDS, true, followUp);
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
				stage.add(motions.scores.award(SpreadSpell.this));
			}
		});
	}

	/** Called as each shot is fired. */
	final void onShot() { signalShot(); }
}
