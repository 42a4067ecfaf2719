/*
 * Holds RingAttack, a GameContext whose apply spawns count SpeedShot bullets attached to a parent,
 * each placed at the current spawnOffset. Every bullet stays dormant until a shared condition
 * passes. The condition passes when active is enabled and a bullet in targets is within
 * grazeRangeSq of the candidate, or once the per-call found flag is set. A triggered bullet binds
 * to owner, sets found, starts glow and trail, dashes out, settles, drifts and turns to 270
 * degrees. It then runs startTask for two randomized curving legs.
 */
package com.symeto.spellcards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.ChainedInterpolation;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.GameScreen;
import com.symeto.effects.SpeedShot;

public final class SpellPatterns {

	public static final class RingAttack extends GameContext {
		/**
		 * Reused for every bullet in apply and rotated after each one, so bullets spread by 360 /
		 * count degrees.
		 */
		private final Vector2 spawnOffset;

		private final int count;
		private float radius;
		private final SpeedShot.SpeedParams bulletType;
		final TimedSet targets;
		/**
		 * Compared against squared distances, so 625 means a target must be closer than 25 units.
		 */
		float grazeRangeSq;
		private final Color texture;
		final BooleanState active;
		/**
		 * Bound to each bullet when it triggers, through renderer.ownership.
		 */
		private PooledTask owner;
		/**
		 * Shared by every bullet: leftTrail eases the forward moves in startTask and rightTrail
		 * eases the sideways moves.
		 */
		final ChainedInterpolation leftTrail, rightTrail;

		public RingAttack(GameScreen game, GameStage stage, int count, TimedSet targets, float radius,
				SpeedShot.SpeedParams bulletType, Color texture, BooleanState active, PooledTask owner) {
			super(game, stage);
			this.count = count;
			this.targets = targets;
			this.radius = radius;
			this.grazeRangeSq = 625.0F;
			this.bulletType = bulletType;
			this.texture = texture;
			this.active = active;
			this.owner = owner;
			spawnOffset = new Vector2();
			leftTrail = new ChainedInterpolation();
			leftTrail.add(Interpolation.s);
			leftTrail.add(Interpolation.q);
			rightTrail = new ChainedInterpolation();
			rightTrail.add(Interpolation.r);
			rightTrail.add(Interpolation.q);
		}

		@Override
		public final void apply(Bullet2 parent, ObjectSink sink) {
			// A new flag for each call, so a trigger releases only the bullets spawned by the same
			// apply.
			final BooleanState found = new BooleanState(false);
			final RingAttack self = this;
			// Matches once the flag is set, or while active when any target comes within range.
			TimelineEvent.Condition condition = new TimelineEvent.Condition() {
				@Override
				public final boolean check(Bullet2 candidate) {
					if (!found.enabled) {
						if (active.enabled) {
							for (Bullet2 bullet : targets) {
								if (ReflectionCalculator.squaredVectorDistance(bullet.worldPosition, candidate.worldPosition) < grazeRangeSq) {
									return true;
								}
							}

							return false;
						} else {
							return false;
						}
					} else {
						return true;
					}
				}
			};
			this.spawnOffset.a(this.radius, 0.0F);
			this.spawnOffset.d(this.game.inputHandler.nextFloat(0.0F, 360.0F));

			for (int i = 0; i < this.count; ++i) {
				SpeedShot item = this.game.characterMenu.obtain(this.game, this.stage).configure(this.bulletType);
				item.attachTo(parent);
				item.setOffset(this.spawnOffset.a, this.spawnOffset.b);
				item.setAngle(this.spawnOffset.f());
				item.setAppearance(20.0F, 14);
				item.unbounded = true;
				Runnable startTask = new Runnable() {
					// Chosen once per bullet; sign sets which side the first sideways move goes,
					// and the second move goes the opposite way.
					private boolean mirrored;
					private float sign;
					private boolean first;

					{
						this.mirrored = self.game.inputHandler.nextBoolean();
						this.sign = this.mirrored ? -1.0F : 1.0F;
						this.first = true;
					}

					@Override
					public final void run() {
						// The 180-degree flip happens only on the first run of this task.
						if (this.first) {
							item.addAngle(180.0F);
							this.first = false;
						}

						int dur1 = self.game.inputHandler.nextInt(100, 140);
						float dLeft = self.game.inputHandler.nextFloat(90.0F, 100.0F);
						// The sideways distance is 50 to 80 percent of the forward one; for
						// example, 95 * 0.6 = 57.
						float peel = dLeft * self.game.inputHandler.nextFloat(0.5F, 0.8F);
						item.queue(self.renderer.motion.moveBy(item, 0.0F, dLeft, dur1, self.leftTrail));
						item.queue(self.renderer.motion.moveBy(item, this.sign * peel, 0.0F, dur1, self.rightTrail));
						// The wait is five frames shorter than the leg's duration.
						item.waitFrames(dur1 - 5);
						int dur2 = self.game.inputHandler.nextInt(100, 140);
						float dLeft2 = self.game.inputHandler.nextFloat(90.0F, 100.0F);
						float peel2 = self.game.inputHandler.nextFloat(0.5F, 0.8F) * dLeft2;
						item.queue(self.renderer.motion.moveBy(item, 0.0F, dLeft2, dur2, self.leftTrail));
						item.queue(self.renderer.motion.moveBy(item, this.sign * -peel2, 0.0F, dur2, self.rightTrail));
						item.waitFrames(dur2 - 5);
					}
				};
				item.beginBlock();
				// Holds the rest of this block until condition passes for this bullet.
				item.activateIfMatch(condition);
				item.queue(this.renderer.ownership.bind(item, this.owner));
				// Setting found makes condition true for every other bullet from the same apply,
				// so one trigger releases them all.
				item.queue(this.renderer.flags.set(found, true));
				item.queue(this.renderer.glow.start(item, this.texture, 10, Interpolation.a));
				item.queue(this.renderer.trail.start(item, this.texture, 10, Interpolation.a));
				item.queue(this.renderer.motion.reset(item));
				item.queue(this.renderer.motion.moveBy(item, 0.0F, this.game.inputHandler.nextFloat(50.0F, 150.0F), 25, Interpolation.f));
				item.queue(this.renderer.motion.accelerate(item, 0.0F, 2.0F, AngleCache.ANGLE_270, 10, Interpolation.a));
				item.queue(this.renderer.glow.stop(item));
				item.waitFrames(25);
				// Random drift amount between -1 and 1, with a random choice between ANGLE_180 and
				// ANGLE_0.
				item.queue(this.renderer.motion.drift(item, this.game.inputHandler.nextFloat(-1.0F, 1.0F), this.game.inputHandler.nextBoolean() ? AngleCache.ANGLE_180 : AngleCache.ANGLE_0));
				item.queue(this.renderer.motion.turnTo(item, 270.0F));
				item.queue(this.renderer.motion.call(item, startTask));
				item.endBlock();
				sink.accept(item);
				// Rotates the shared offset for the next bullet.
				this.spawnOffset.f(360.0F / this.count);
			}

		}
	}
}
