/*
 * Builds a boss spell that, after a delayed start, releases one full ring of ring-shot effects
 * from the spell's position. The shots are spaced evenly from a random start angle. Each shot
 * scales in, waits, and orbits. A completion callback then gives it a second movement phase based
 * on the angle that game.targeting reports for that shot, and the shot ends with a pop effect.
 * perform configures the hitbox, sprite, duration and glow, then queues the start sequence. A
 * registered callback shuts the spell down by disabling it, stopping its loop sound, fading the
 * stage and finishing the spell.
 */
package com.symeto.boss.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;

/**
 * Spawns a ring of shots; after an orbit phase each shot runs its own
 * follow-up movement sequence.
 */
final class RingShotSpell extends PatternEnemy {
	private int colorId;

	RingShotSpell(GameScreen s, GameStage st) {
		super(s, st);
	}

	public final void perform(final ColorScheme scheme) {
		// The anonymous classes below use self to reach the spell; inside them, this refers to the
		// PooledItem or Runnable, so this.addAction queues on that object instead.
		final RingShotSpell self = this;

		this.setSpellId(SpawnTables.RING_SHOT);
		// The hitbox circle is obtained from the shared pool with this spell as owner and sized to
		// radius 15 before it becomes the pattern.
		Circle sh = this.game.shapes.circles.obtain(this);
		sh.radius = 15;
		this.pattern = sh;
		this.clearPattern();
		this.setSprite(this.resources.sprites.bosses.small);
		this.setDuration(3.4499998F);
		this.yOffset = 20;
		// The chained assignment stores SHOT_LAYER in both layer and colorId.
		this.layer = this.colorId = GameConstants.SHOT_LAYER;
		this.activateSpell();
		this.stopOnHit = true;
		this.setStaticSpellRange();
		this.applyGlow(scheme.glow);
		this.setColorAndFade(Colors.white, Interpolation.f);
		this.prepareDanmaku();

		// One options object is shared by every ring shot in the burst; each shot's angle is set
		// separately through setAngle after creation.
		final RingEffect.Options r = new RingEffect.Options();
		r.size = 12;
		r.tint = scheme.glow;
		r.lifetime = GameConstants.FADE_LAYER;
		r.count = 0;
		r.angle = 0;

		// Shot count for the ring, one of five values picked by the stage; it is also the divisor
		// for the angular spacing.
		final int intValue = this.stage.pickRandom(80, 100, 120, 150, 180);

		final PooledItem ringBurst = new PooledItem() {
			@Override
			public final void init() {
				// The ring starts at a random angle and each shot advances by 360/intValue, so 80
				// shots are 4.5 degrees apart and 150 shots are 2.4 degrees apart.
				float x = self.game.random.nextFloat(0f, 360f);
				for (int i = 0; i < intValue; ++i) {
					final RingEffect ring = self.game.ringShots.obtain(self.game, self.stage).create(r);
					ring.setAngle(x);
					ring.setPosition(self.position);
					// The shot scales in over 60 frames, and the sequence then waits another 60
					// frames before orbiting.
					ring.addAction(self.effectFactory.scaleIn.create(ring, 0f, 4f, AngleCache.ANGLE_0, 60, Interpolation.a));
					ring.beginSequence();
					ring.waitFrames(60);
					// The orbit is tied to stage.spellTimer around DOWN at 100f; the Runnable
					// wrapped by scaleIn.call holds the shot's second phase.
					ring.addAction(self.actionFactory.delayed.orbit(ring, self.stage.spellTimer, AngleCache.DOWN, 100f,
						self.effectFactory.scaleIn.call(new Runnable() {
							@Override
							public final void run() {
								// Second-phase frame count, 30 on four of the five picks and 15 on
								// the last; it shadows the outer ring count.
								int intValue = self.stage.pickRandom(30, 30, 30, 30, 15);
								// This int r is an angle and shadows the options object r. The
								// accelerate step uses r + 180, and the spread after the wait uses
								// r, so the shot first moves opposite that angle and then along
								// it.
								int r = (int) self.game.targeting.angleTo(ring);
								ring.addAction(self.effectFactory.scaleIn.setSpeed(ring, 4f, AngleCache.ANGLE_90));
								ring.addAction(self.effectFactory.spin.create(ring, 30f, 10, Interpolation.d));
								ring.addAction(self.effectFactory.pulse.create(ring, scheme.glow, 10, Interpolation.d));
								ring.addAction(self.effectFactory.wobble.create(ring, scheme.glow, 10, Interpolation.d));
								ring.addAction(self.effectFactory.scaleIn.accelerate(ring, 4f, 0f, AngleCache.angleOf(r + 180),
									intValue, Interpolation.a));
								ring.beginSequence();
								ring.waitFrames(intValue);
								ring.addAction(self.actionFactory.delayed.spread(ring, 0f, 4f, AngleCache.angleOf(r), intValue,
									Interpolation.a));
								ring.endSequence();
								// After the movement sequence, the pop effect for the core colour
								// is wrapped as a task on the same shot.
								ring.addAction(self.effectFactory.taskRunner.wrap(
									self.game.spawners.effects.pop.create(self.game, self.stage, ring, scheme.core, null)));
							}
						})));
					ring.endSequence();
					// The trail and the shot itself are queued on the burst item, so each ring
					// shot runs as one of its actions.
					this.addAction(self.game.spawners.effects.trail.create(self.game, self.stage, ring, scheme.core));
					this.addAction(ring);
					x += 360f / intValue;
				}
				// After all shots are queued, a single flash with the burst sound plays on the
				// spell.
				this.addAction(self.game.spawners.effects.flash.create(self.game, self.stage, self, scheme.glow,
					self.game.content.assets.sounds.burst));
			}
		};

		Runnable cb = new Runnable() {
			@Override
			public final void run() {
				self.addAction(self.actionFactory.fire.create(ringBurst));
			}
		};

		// The spell faces 270 degrees. The delayed callback that fires the ring and the lifetime
		// action are queued inside one sequence.
		this.setRotationFromDegrees(270f);
		this.beginSequence();
		this.disposeCurrentScreen();
		this.addAction(this.actionFactory.delayed.create(this, cb));
		this.addAction(this.actionFactory.lifetime.create((TransformActor) this));
		this.runOnReset();
		this.endSequence();
		this.spawnRing();

		// Two glow halos are added at sizes 200 and 300.
		this.addHalo(scheme.glow, 200);
		this.addHalo(scheme.glow, 300);
		this.setHitSound(this.resources.sfx.hit);
		this.setSpawnDelay(this.stage.spawnFlag);
		// On the event, the callback sets loopCount to 2, disables the spell, stops the loop sound
		// held by spellHandle, and queues a stage fade and a finish task for this spell.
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
