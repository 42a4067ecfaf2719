/*
 * Builds one boss spell-card enemy: fire sets life, hit circle and looks, defines two bullet
 * patterns, records a movement-and-attack script, then appearance and defeat handling. The random
 * decelerating rings run through burstRunnable via actions.burst, and the rotating five-way spiral
 * through spiralRunner 30 frames later; finishSequence closes the script 250 frames after that.
 * BossStage's homing wave calls setEntryMove, setExitMove and fire, then sets the position. On
 * defeat the enemy freezes the stage, plays an explosion, shakes the stage and schedules its own
 * removal.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.effects.AimedShot;

final class SpellCardPhase extends PatternEnemy
{
	private int colorIndex;

	SpellCardPhase(final GameScreen game, final GameStage stage)
	{
		super(game, stage);
	}


	public final void fire(final ColorScheme primary, final ColorScheme secondary)
	{
		//=====体力設定=====
		initLife(2000);

		//=====パターン設定=====
		final Circle circle = game.collision.circles.obtain(this);
		circle.radius = 15f;
		pattern = circle;

		clearPattern();
		setSprite(resources.sprites.enemies.caster);
		setScale(3f);
		collisionSize = 20f;

		colorSlot = colorIndex = GameConstants.ENEMY_COLOR;

		special = true;

		//弾幕の共通パラメーター
		fireSpreadSmall();
		setGlow(primary.glow);    //暈の色
		setCoreColor(Colors.white, Interpolation.f);        //芯の色

		prepareShots();

		//ランダムな向きに撃つ減速弾の共通パラメータ
		final AimedShot.AimedParams params = new AimedShot.AimedParams();

		// Shared base for every ring shot; each shot then gets its own random heading and
		// speed-change motion.
		params.speed = 9f;
		params.color = secondary.glow;
		params.layer = GameConstants.AIMED_LAYER;

		final SpellCardPhase self = this;

		final PooledItem ring = new PooledItem()
		{
			@Override
			public final void execute()
			{
				// Thirty shots per ring, each at a random heading in 0 to 360, with speedChange
				// arguments drawn from 5 to 15 and 1.5 to 3.
				for (int i = 0; i < 30; i++)
				{
					final AimedShot shot = game.shotFactory.begin(game, stage).build(params);
					shot.setGroup(bulletGroup);
					shot.setAngle(game.random.between(0f, 360f));

					final float speed = game.random.between(5f, 15f);
					final float angle = game.random.between(1.5f, 3f);
					shot.setMotion(behaviors.speedChange.create(shot, speed, angle, AngleCache.BULLET, 30, Interpolation.a));

					add(shot);
				}
				add(game.effects.bullets.spawnFlash.create(game, stage, self, primary.glow, game.content.sounds.shots.fire));
			}
		};


		final Runnable burstRunnable = new Runnable()
		{
			@Override
			public final void run()
			{
				// Twenty rings 3 frames apart, so one run fires 600 shots over about 60 frames.
				for (int i = 0; i < 20; i++)
				{
					schedule(tasks.single.create(ring));
					waitFrames(3);
				}
			}
		};

		//５方向に回転しながら撃つ弾の共通パラメータ
		final AimedShot.AimedParams params2 = new AimedShot.AimedParams();

		params2.speed = 8f;
		params2.color = primary.glow;
		params2.layer = GameConstants.SPIRAL_LAYER;

		final PooledItem spiral = new PooledItem()
		{
			private float angle = 270;

			@Override
			public final void execute()
			{
				for (int i = 0; i < 5; i++)
				{
					final AimedShot shot = game.shotFactory.begin(game, stage).build(params2);
					shot.setGroup(bulletGroup);
					shot.setAngle(angle);
					shot.setMotion(behaviors.speedChange.create(shot, 7f, 4f, AngleCache.BULLET, 30, Interpolation.a));
					add(shot);
					// 72 = 360 / 5 spaces the five shots evenly, and the five steps add a full
					// turn.
					angle += 72f;
				}
				// The extra 6.01 is the net turn per call: starting at 270, one call ends at
				// 636.01, which points 6.01 degrees past the start. The angle is never wrapped.
				angle += 6.01;
				add(game.effects.bullets.spawnFlash.create(game, stage, self, primary.glow, game.content.sounds.shots.fire));
			}
		};

		final Runnable spiralRunner = new Runnable()
		{
			@Override
			public final void run()
			{
				// The inner runnable schedules spiral twice before waiting one frame, so paired
				// volleys 6.01 degrees apart go out together.
				schedule(tasks.timed.create(self, 250, new Runnable()
				{
					@Override
					public final void run()
					{
						schedule(tasks.single.create(spiral));
						schedule(tasks.single.create(spiral));
						waitFrames(1);
					}
				}));
			}
		};


		//=====移動設定=====
		setAngle(270f);
		applyAngle();
		beginSequence();
		startMoving();


		//=====弾幕開始=====
		actions.burst.start(this, true, 3, AngleCache.PATTERN, false, burstRunnable);
		// The spiral starts 30 frames after the burst, and finishSequence comes 250 frames later,
		// matching the timed task's 250.
		waitFrames(30);
		spiralRunner.run();
		waitFrames(250);
		finishSequence();


		//=====演出設定=====
		showEffects();
		enableShadow();
		setDepth(0);


		//=====登場設定=====
		appear(100, false);
		setAppearSound(resources.cues.appear);
		setLevel(stage.unusedCounter);


		//=====終了設定=====
		setOnDefeat(new EnemyBase.Callback()
		{
			@Override
			public final void onEvent(final EnemyBase enemy)
			{
				// Freeze, deactivation, sound and shake come first; removal of this enemy is
				// scheduled last, on the stage rather than on the enemy.
				stage.freezeFrames = 2;
				setActive(false);
				game.content.sounds.shots.explode.play(stage.origin);
				stage.schedule(behaviors.shake.create(stage, 10f, 10));
				stage.schedule(behaviors.removal.create(self));
			}
		});
	}

    /** Runs the stage's entry move alongside the spell's own script (a null move is skipped). */
    public final void setEntryMove(com.symeto.SymeTo.timeline.TimelineEvent move) {
        if (move != null) addAction(move);
    }

    /** Runs the stage's exit move alongside the spell's own script (a null move is skipped). */
    public final void setExitMove(com.symeto.SymeTo.timeline.TimelineEvent move) {
        if (move != null) addAction(move);
    }

    /** The death spread step of the effects setup (fireSpreadSmall), as the other phases call it. */
    private void showEffects() {
        fireSpreadSmall();
    }
}
