/*
 * Builds a boss spell that fires fans of count aimed shots at random centre angles. Waves are
 * paced by a fractional accumulator that grows by delta on each call of the spinner item. The
 * delayed start resets the spell's lifetime and schedules a timer that repeatedly fires the
 * spinner. The shared stopper flag is handed to a pathFollower action queued after 300 frames, and
 * the spinner returns without firing once the flag is true. In each fan, the first shot becomes
 * the parent of the rest.
 */
package com.symeto.boss.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Fires fanned waves of linked shots until the stop flag is set.
 */
final class WaveSpinSpell extends PatternEnemy {
	private int colorId;

	WaveSpinSpell(GameScreen s, GameStage st) {
		super(s, st);
	}

	public final void perform(final ColorScheme scheme) {
		final WaveSpinSpell self = this;

		this.setSpellId(SpawnTables.WAVE_SPIN);
		Circle sh = this.game.shapes.circles.obtain(this);
		sh.radius = 15;
		this.pattern = sh;
		this.clearPattern();
		this.setSprite(this.resources.sprites.bosses.small);
		this.setDuration(3.0F);
		this.yOffset = 20;
		this.layer = this.colorId = GameConstants.SHOT_LAYER;
		this.activateSpell();
		this.stopOnHit = true;
		this.fireSpreadSmall();
		this.applyDefaults();
		this.setColorAndFade(Colors.white, Interpolation.f);
		this.prepareDanmaku();

		// The stopper is shared between the pathFollower action and spinner.init; no wave starts
		// once its value is true.
		final BooleanState stopper = new BooleanState(false);

		final AimedShot.AimedParams shot = new AimedShot.AimedParams();
		shot.speed = 12;
		shot.color = scheme.glow;
		shot.layer = GameConstants.FADE_LAYER;
		// Count is the number of shots per fan, 4 to 7. Delta is the progress added on each
		// spinner call.
		final int count = this.stage.pickRandom(4, 5, 5, 7, 7);
		final float delta = this.stage.pickRandom(0.3f, 0.5f, 0.8f, 1f, 1.1f);

		final PooledItem spinner = new PooledItem() {
			// x carries the fractional remainder between calls. With delta 0.3, calls one to three
			// reach 0.9 with no wave, and call four reaches 1.2, which fires one wave and leaves
			// 0.2.
			private float x = 0;

			@Override
			public final void init() {
				if (stopper.value)
					return;

				// one wave per whole unit of accumulated progress
				if ((x += delta) >= 1f)
					this.addAction(self.game.spawners.effects.flash.create(self.game, self.stage, self, scheme.glow,
						self.game.content.assets.sounds.shot));

				// A wave is emitted for each whole unit, but only one flash plays per call. With
				// delta 1.1, the tenth call reaches 2.0 and fires two waves in the same call.
				while (x >= 1f) {
					float r = self.game.random.nextFloat(0f, 360f);
					// Each wave's target speed is a stage pick plus a random extra between 0 and
					// 1.
					float s = self.stage.pickRandom(3f, 4f, 4f, 5f, 5.5f) + self.game.random.nextFloat(0f, 1f);
					Bullet2 first = null;
					for (int i = 0; i < count; ++i) {
						AimedShot sh = self.game.aimedShots.obtain(self.game, self.stage).create(shot);
						sh.setPosition(self.position);
						// The fan is spread across a width of count*3/5 around the random centre
						// angle r.
						sh.setAngle(GameUtils.spreadPosition(count, i, count * 3f / 5f, r, true, Interpolation.a));
						// Before pingPong and halving, the ratio runs from 0 to 2 across the fan;
						// for count 5 it gives 0, 0.5, 1, 1.5 and 2. Count is never below 4, so
						// count - 1 is never zero.
						float t = GameUtils.pingPong((float) i / (count - 1) * 2f, 0f, 1f) * 0.5f;
						sh.addAction(self.effectFactory.scaleIn.create(sh, 6f + t, s, AngleCache.ANGLE_0, 60, Interpolation.a));
						this.addAction(sh);
						// The first shot of a wave becomes the parent of the others, which are
						// placed at MIDDLE_LAYER depth.
						if (first == null) {
							first = sh;
						} else {
							first.addChild(sh);
							sh.depth = GameConstants.MIDDLE_LAYER;
						}
					}
					// Each wave consumes one unit of progress, so the loop ends with x below 1.
					x -= 1f;
				}
			}
		};

		Runnable sp = new Runnable() {
			@Override
			public final void run() {
				// The spell's lifetime is reset first. A timer then repeatedly fires the spinner
				// and waits one frame.
				self.addAction(self.actionFactory.lifetime.reset(self));
				self.addAction(self.actionFactory.timer.schedule(self, new Runnable() {
					@Override
					public final void run() {
						self.addAction(self.actionFactory.fire.create(spinner));
						self.waitFrames(1);
					}
				}));
			}
		};

		this.setRotationFromDegrees(270f);
		this.beginSequence();
		this.disposeCurrentScreen();
		this.addAction(this.actionFactory.delayed.create(this, sp));
		// The pathFollower holding the stopper is queued only after a 300-frame wait that follows
		// the delayed start.
		this.waitFrames(300);
		this.addAction(this.actionFactory.pathFollower.create(stopper));
		this.runOnReset();
		this.endSequence();
		this.spawnRing();

		// This spell adds a single halo at size 200.
		this.addHalo(scheme.glow, 200);
		this.setHitSound(this.resources.sfx.hit);
		this.setSpawnDelay(this.stage.spawnFlag);
		this.addCallback(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase enemy) {
				self.stage.loopCount = 2;
				self.setEnabled(false);
				self.game.content.assets.sounds.loop.stop(self.stage.spellHandle);
				self.stage.addAction(self.effectFactory.fade.create(self.stage, 10, 10));
				self.stage.addAction(self.effectFactory.taskRunner.finish(self));
			}
		});
	}
}
