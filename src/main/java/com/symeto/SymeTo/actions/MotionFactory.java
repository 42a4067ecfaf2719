/*
 * Builds pooled per-frame actions that move a position vector, tween one coordinate between two
 * points, or test a position or distance each frame and run a follow-up event when the test holds.
 * It also has thin wrappers that hand bullet moves to the scene factory and launches to the task
 * factory; the scene and tasks fields must be assigned before those wrappers are called. Each
 * obtain method takes an instance from its ReflectActorPool, fills its fields and clears its
 * progress state. Each update then advances one frame until the action calls detach. Moves take
 * their start point on their first update, so a move obtained early still starts from where the
 * target stands when it first runs.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.direction.Direction2;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.marker.MarkerItem;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.l.style.TextStyle;

public final class MotionFactory {
	/**
	 * spawnConfig supplies the marker pool that move and tween actions borrow start and end
	 * markers from.
	 */
	private PoolRegistry spawnConfig; private ReflectionCalculator positionSource;

	private ReflectActorPool<CompareX> compareXPool;
	private ReflectActorPool<CompareY> compareYPool;
	private ReflectActorPool<CompareDistance> distanceConditionPool;
	private ReflectActorPool<MoveBy> moveByPool;
	private ReflectActorPool<TweenFromZero> zeroTweenPool;
	private ReflectActorPool<TweenX> tweenXPool;
	private ReflectActorPool<TweenY> tweenYPool;

	/**
	 * Creates one ReflectActorPool per action type against the shared pools list; scene and tasks
	 * stay null here.
	 */
	MotionFactory(a_2<ReflectActorPool> pools, ReflectionCalculator positionSource, PoolRegistry spawnConfig) {
		moveByPool = new ReflectActorPool<>(pools, MoveBy.class, 10);
		zeroTweenPool = new ReflectActorPool<>(pools, TweenFromZero.class, 10);
		tweenXPool = new ReflectActorPool<>(pools, TweenX.class, 10);
		tweenYPool = new ReflectActorPool<>(pools, TweenY.class, 10);
		distanceConditionPool = new ReflectActorPool<>(pools, CompareDistance.class, 10);
		compareXPool = new ReflectActorPool<>(pools, CompareX.class, 10);
		compareYPool = new ReflectActorPool<>(pools, CompareY.class, 10);
		lerpPool = new ReflectActorPool<>(pools, LerpBetween.class, 50);
		this.positionSource = positionSource; this.spawnConfig = spawnConfig;
	}

	/**
	 * frames is the divisor of the progress and finishPoint the frame on which the action
	 * detaches. For example, frames 4 with finishPoint 4 gives progress 0.25, 0.5, 0.75 and 1 on
	 * four updates. A finishPoint above frames keeps calling the interpolation with progress above
	 * 1. Each call borrows two fresh markers.
	 */
	public final TextStyle obtainMoveBy(Vector2 target, Vector2 offset, int frames, Interpolation i, int finishPoint) { //moves target to the position of offset
		MoveBy out = moveByPool.obtain();
		out.target = target; out.offset = offset; out.interpolation = i; out.duration = frames; out.finalFrame = finishPoint;
		out.startTween = spawnConfig.markerPool.obtain();
		out.endTween = spawnConfig.markerPool.obtain();
		// Clearing initialized makes the first update capture the start point. Starting frame at 1
		// means no update spends a frame at progress 0.
		out.initialized = false; out.frame = 1;
		return out;
	}

	/**
	 * Finishing on the last frame of the tween makes progress end at exactly 1.
	 */
	public final TextStyle obtainMoveBySameDuration(Vector2 target, Vector2 offset, int frames, Interpolation i) { //moves target to the position of offset
		return obtainMoveBy(target, offset, frames, i, frames);
	}

	public static TextStyle obtainTweenFromZero() {
		TweenFromZero out = ((MotionFactory) null).zeroTweenPool.obtain();
		out.target = null; out.offset = null; out.interpolation = null; out.duration = 0; out.delay = 0;
		out.tween = ((MotionFactory) null).spawnConfig.markerPool.obtain();
		out.initialized = false; out.frame = 1;
		return out;
	}

	public static TextStyle obtainTweenX() {
		TweenX out = ((MotionFactory) null).tweenXPool.obtain();
		out.from = null; out.to = null; out.interpolation = null; out.duration = 0; out.delay = 0;
		out.startTween = ((MotionFactory) null).spawnConfig.markerPool.obtain();
		out.endTween = ((MotionFactory) null).spawnConfig.markerPool.obtain();
		out.initialized = false; out.frame = 1;
		return out;
	}

	public static TextStyle obtainTweenY() {
		TweenY out = ((MotionFactory) null).tweenYPool.obtain();
		out.from = null; out.to = null; out.interpolation = null; out.duration = 0; out.delay = 0;
		out.startTween = ((MotionFactory) null).spawnConfig.markerPool.obtain();
		out.endTween = ((MotionFactory) null).spawnConfig.markerPool.obtain();
		out.initialized = false; out.frame = 1;
		return out;
	}

	/**
	 * freeze becomes oneShot and holdAtFinish becomes finishWhenMet. operator is 1-based into
	 * Direction2's values. The condition takes the guarded action's frameIndex as its own.
	 */
	public final TimelineEvent obtainCompareXCondition(Vector2 position, float target, int operator, boolean freeze, boolean holdAtFinish, TimelineEvent action) {
		CompareX out = compareXPool.obtain();
		out.nextAction = action;
		out.position = position; out.operator = operator; out.threshold = target;
		out.oneShot = freeze; out.finishWhenMet = holdAtFinish;
		// met is cleared here because a pooled instance may still hold the value from an earlier
		// use.
		out.met = false; out.frameIndex = action.frameIndex;
		return out;
	}

	/**
	 * Same as the X form, but update reads position.b.
	 */
	public final TimelineEvent obtainCompareYCondition(Vector2 position, float target, int operator, boolean freeze, boolean holdAtFinish, TimelineEvent action) {
		CompareY out = compareYPool.obtain();
		out.nextAction = action;
		out.position = position; out.operator = operator; out.threshold = target;
		out.oneShot = freeze; out.finishWhenMet = holdAtFinish;
		out.met = false; out.frameIndex = action.frameIndex;
		return out;
	}

	/**
	 * target2 is the plain distance; update squares it before comparing.
	 */
	public final TimelineEvent obtainDistanceCondition(Vector2 pos, Vector2 target, int operator, float target2, boolean freeze, boolean holdAtFinish, TimelineEvent action) {
		CompareDistance out = distanceConditionPool.obtain();
		out.nextAction = action;
		out.from = pos; out.to = target; out.distance = target2; out.operator = operator;
		out.oneShot = freeze; out.finishWhenFinish = holdAtFinish;
		out.met = false; out.factory = this;
		out.frameIndex = action.frameIndex;
		return out;
	}

	/**
	 * target is moved by the change of the interpolated point since the last frame rather than
	 * being set, so other actions moving the same vector in that frame add to this one. Example
	 * with linear interpolation, start a 0, end a 10 and duration 4: the interpolated values are
	 * 2.5, 5, 7.5 and 10, and each update adds 2.5 to target.a.
	 */
	public static class MoveBy extends TextStyle { //start position is taken from target on the first update
		private MarkerItem startTween; private MarkerItem endTween;
		@Override
		public final void update(){
			if (!initialized){
				startTween.a(target); endTween.a(offset);
				// lastX and lastY begin at the start marker, so the first delta is the first
				// interpolated step from the start.
				lastX = startTween.a; lastY = startTween.b;
				initialized = true;
			}
			currentX = interpolation.apply(startTween.a, endTween.a, frame / (float)duration);
			target.a += currentX - lastX;
			currentY = interpolation.apply(startTween.b, endTween.b, frame / (float)duration);
			target.b += currentY - lastY;
			lastX = currentX; lastY = currentY;
			// The finish test comes after the move, so the finishing frame still applies its step.
			if(frame == finalFrame){detach();}
			frame++;
		}

		Vector2 target; Vector2 offset; Interpolation interpolation; int duration; int finalFrame;
		private boolean initialized; private int frame;
		private float lastX, currentX, lastY, currentY;

		/**
		 * Both markers are reset and dropped before the base reset, so a reused MoveBy only gets
		 * markers again from obtainMoveBy. The null checks let reset3 run on an instance whose
		 * markers were already cleared.
		 */
		@Override
		public final void reset3() {
			if(startTween != null) {
				startTween.reset();
				startTween = null;
			}
			if(endTween != null) {
				endTween.reset();
				endTween = null;
			}
			super.reset3();
		}
	}

	public static class TweenFromZero extends TextStyle {
		Vector2 target; Vector2 offset; Interpolation interpolation; int duration; int delay;
		private MarkerItem tween;
		@Override
		public final void update(){
			if (!initialized){
				tween.a((Vector2) null).f(((Vector2) null).f());
				lastX = 0;
				lastY = 0;
				initialized = true;
			}
			currentX = interpolation.apply(0, tween.a, frame / (float)duration);
			currentY = interpolation.apply(0, tween.b, frame / (float)duration);
			lastX = currentX; lastY = currentY;
			if(frame == duration){
				detach();
			}
			frame++;
		}
		private boolean initialized; private int frame;
		private float lastX, currentX, lastY, currentY;

		@Override
		public final void reset3() {
			if(tween != null) {
				tween.reset();
				tween = null;
			}
			super.reset3();
		}
	}

	/**
	 * Each frame it interpolates between the a fields of the start and end markers with progress
	 * frame/duration, and detaches when frame reaches duration.
	 */
	public static class TweenX extends TextStyle {
		private MarkerItem startTween; private MarkerItem endTween;
		@Override
		public final void update(){
			if (!initialized){
				startTween.a(from);
				endTween.a(to);
				value = startTween.a;
				initialized = true;
			}
			value = currentValue = interpolation.apply(startTween.a, endTween.a, frame / (float)duration);
			if(frame == duration){
				detach();
			}
			frame++;
		}
		private float value;
		Vector2 from; Vector2 to; Interpolation interpolation; int duration; int delay;
		private boolean initialized; private int frame;
		private float currentValue;

		@Override
		public final void reset3() {
			if(startTween != null) {
				startTween.reset();
				startTween = null;
			}
			if(endTween != null) {
				endTween.reset();
				endTween = null;
			}
			super.reset3();
		}
	}

	/**
	 * Steps like TweenX, but over the markers' b fields.
	 */
	public static class TweenY extends TextStyle {
		private MarkerItem startTween; private MarkerItem endTween;
		@Override
		public final void update(){
			if (!initialized){
				startTween.a(from);
				endTween.a(to);
				value = startTween.b;
				initialized = true;
			}
			value = currentValue = interpolation.apply(startTween.b, endTween.b, frame / (float)duration);
			if(frame == duration){
				detach();
			}
			frame++;
		}
		private float value;
		Vector2 from; Vector2 to; Interpolation interpolation; int duration; int delay;
		private boolean initialized; private int frame;
		private float currentValue;
	}

	/**
	 * Each update compares the squared distance between from and to with the threshold. When the
	 * test holds, it sets met and calls nextAction.update directly within the same update.
	 */
	public static class CompareDistance extends TimelineEvent {

		TimelineEvent nextAction;

		@Override
		public final void update() {
			// Comparing squared values avoids a square root. For example, distance 3 and points 4
			// units apart give 16 against 9, so GREATER holds.
			double magnitude = ReflectionCalculator.squaredVectorDistance(from, to);
			// An operator of 0, or one above the count of Direction2 values, throws
			// ArrayIndexOutOfBoundsException.
			switch (Direction2.values()[operator-1]) {
				case EQUAL: {
					if (magnitude == distance * distance) {
						met = true;
						nextAction.update();
					}  break;
				} case NOT_EQUAL: {
					if (magnitude != distance * distance) {
						met = true;
						nextAction.update();
					} break;
				} case GREATER: {
					if (magnitude > distance * distance) {
						met = true;
						nextAction.update();
					}  break;
				} case LESS: {
					if (magnitude < distance * distance) {
						met = true;
						nextAction.update();
					}  break;
				} case GREATER_OR_EQUAL: {
					if (magnitude >= distance * distance) {
						met = true;
						nextAction.update();
					} break;
				} case LESS_OR_EQUAL: {
					if (magnitude <= distance * distance) {
						met = true;
						nextAction.update();
					}
					break;
				}
			}
			// Without oneShot, the condition detaches after its first check whatever the result.
			// With oneShot, it keeps checking each update. Once met, it stops only if
			// finishWhenFinish is set; otherwise nextAction runs again on every update where the
			// test holds, since met is never cleared here.
			if (!oneShot || (met && finishWhenFinish)){detach();}
		}

		Vector2 from; Vector2 to; float distance; int operator; //1 ==, 2 !=, 3 >, 4 <, 5 >=, 6 <=
		boolean oneShot; boolean finishWhenFinish; boolean met;
		MotionFactory factory;

		/**
		 * The chained action is reset along with the condition, because the condition holds the
		 * only reference taken at obtain time.
		 */
		@Override
		public final void reset3() {
			if (nextAction != null){nextAction.reset(); nextAction = null;}
			super.reset3();
		}
	}

	/**
	 * Same test, met and detach rules as CompareDistance, applied to position.a against threshold.
	 * EQUAL needs the coordinate to hit threshold exactly as a float.
	 */
	public static class CompareX extends TimelineEvent {
		TimelineEvent nextAction;
		@Override
		public final void update() {
			float currentPosition = position.a;
			switch (Direction2.values()[operator-1]) {
				case EQUAL: {
					if (currentPosition == threshold) {
						met = true;
						nextAction.update();
					}  break;
				} case NOT_EQUAL: {
					if (currentPosition != threshold) {
						met = true;
						nextAction.update();
					} break;
				} case GREATER: {
					if (currentPosition > threshold) {
						met = true;
						nextAction.update();
					}  break;
				} case LESS: {
					if (currentPosition < threshold) {
						met = true;
						nextAction.update();
					}  break;
				} case GREATER_OR_EQUAL: {
					if (currentPosition >= threshold) {
						met = true;
						nextAction.update();
					} break;
				} case LESS_OR_EQUAL: {
					if (currentPosition <= threshold) {
						met = true;
						nextAction.update();
					}
					break;
				}
			}
			if (!oneShot || (met && finishWhenMet)){detach();}
		}

		Vector2 position;
		int operator;
		float threshold;
		boolean oneShot; boolean finishWhenMet; boolean met;

		@Override
		public final void reset3() {
			if (nextAction != null){nextAction.reset(); nextAction = null;}
			super.reset3();
		}
	}

	/**
	 * Mirror of CompareX on position.b.
	 */
	public static class CompareY extends TimelineEvent {
		TimelineEvent nextAction;

		@Override
		public final void update() {
			float currentPosition = position.b;
			switch (Direction2.values()[operator-1]) {
				case EQUAL: {
					if (currentPosition == threshold) {
						met = true;
						nextAction.update();
					}  break;
				} case NOT_EQUAL: {
					if (currentPosition != threshold) {
						met = true;
						nextAction.update();
					} break;
				} case GREATER: {
					if (currentPosition > threshold) {
						met = true;
						nextAction.update();
					}  break;
				} case LESS: {
					if (currentPosition < threshold) {
						met = true;
						nextAction.update();
					}  break;
				} case GREATER_OR_EQUAL: {
					if (currentPosition >= threshold) {
						met = true;
						nextAction.update();
					} break;
				} case LESS_OR_EQUAL: {
					if (currentPosition <= threshold) {
						met = true;
						nextAction.update();
					}
					break;
				}
			}
			if (!oneShot || (met && finishWhenMet)){detach();}
		}

		Vector2 position;
		int operator;
		float threshold;
		boolean oneShot; boolean finishWhenMet; boolean met;

		@Override
		public final void reset3() {
			if (nextAction != null){nextAction.reset(); nextAction = null;}
			super.reset3();
		}
	}

	// Set by ActionFactory2: the spawner tasks that launch hands a pooled item to.
	BulletTaskFactory tasks;

	/** Spawns the pooled item's bullets on their stage. */
	public final com.symeto.SymeTo.l.style.CircleStyle launch(com.symeto.SymeTo.bullet.tasks.PooledItem item) {
		return tasks.spawnList(item);
	}

	// Set by ActionFactory2: the bullet moves (sceneFactory) that the content also reads on
	// spawnFactory (owner.spawnHelper.spawnFactory.follow, spinAround, scatterFor ...).
	BulletFactory scene;
	private ReflectActorPool<LerpBetween> lerpPool;

	public final com.symeto.SymeTo.l.style.TextStyle follow(com.symeto.SymeTo.bullet.Bullet2 b) { return scene.follow(b); }

	/** Turns the bullet by degrees over frames. */
	public final TextStyle spinAround(com.symeto.SymeTo.bullet.Bullet2 b, int degrees, int frames, Interpolation path) {
		return scene.createRotateBy(b, degrees, frames, path);
	}

	/** The bullet's speed eases from one value to the other along angle over frames. */
	public final TextStyle scatterFor(com.symeto.SymeTo.bullet.Bullet2 b, float from, float to, com.symeto.SymeTo.Utils.Rotation angle, int frames, Interpolation path) {
		return scene.createSpeedTween(b, from, to, angle, frames, path);
	}

	/** As scatterFor, detaching on finishFrame. */
	public final TextStyle scatter(com.symeto.SymeTo.bullet.Bullet2 b, float from, float to, com.symeto.SymeTo.Utils.Rotation angle, int frames, Interpolation path, int finishFrame) {
		return scene.delayedSpeedTween(b, from, to, angle, frames, path, finishFrame);
	}

	/** The bullet keeps speed along angle. */
	public final TextStyle setDirection(com.symeto.SymeTo.bullet.Bullet2 b, float speed, com.symeto.SymeTo.Utils.Rotation angle) {
		return scene.setSpeed(b, speed, angle);
	}

	/**
	 * The bullet moves out along its heading, from distance from to distance to of where it
	 * stands when this is called, over frames.
	 */
	public final TextStyle orbit(com.symeto.SymeTo.bullet.Bullet2 b, float from, float to, int frames, Interpolation path) {
		// Adding 90 degrees turns the rotation so that angle 0 points along +b. For example, angle
		// 0 gives a heading of 90 degrees, cos 0 and sin 1, so the bullet moves only along b.
		double heading = Math.toRadians(b.rotation.getAngle() + 90f);
		float cx = (float) Math.cos(heading), sy = (float) Math.sin(heading), x0 = b.position.a, y0 = b.position.b;
		// The bullet jumps to distance from at once. Because MoveBy adds deltas, the move then
		// starts from this new spot and carries the bullet out to distance to.
		b.setPosition(x0 + from * cx, y0 + from * sy);
		// end is a new Vector2 on each call, not taken from a pool.
		Vector2 end = new Vector2(x0 + to * cx, y0 + to * sy);
		// Math.max keeps frames at least 1. With 0, progress would divide by zero, and a
		// finalFrame of 0 never matches a frame counter that starts at 1.
		return obtainMoveBySameDuration(b.position, end, Math.max(1, frames), path);
	}

	/** Every update the bullet stands at fraction of the way from one bullet to the other. */
	public final TextStyle lerpBetween(com.symeto.SymeTo.bullet.Bullet2 b, com.symeto.SymeTo.bullet.Bullet2 from, com.symeto.SymeTo.bullet.Bullet2 to, float fraction) {
		LerpBetween out = lerpPool.obtain();
		out.target = b; out.from = from; out.to = to; out.fraction = fraction;
		return out;
	}

	public static class LerpBetween extends TextStyle {
		com.symeto.SymeTo.bullet.Bullet2 target, from, to;
		float fraction;

		@Override
		public final void update() {
			// Removal is checked before the endpoints are read. This is the only way the action
			// detaches itself; otherwise it places the bullet on every update.
			if (target.isRemoved()) { detach(); return; }
			Vector2 a = from.worldPosition, b = to.worldPosition;
			// Fraction 0 puts the bullet on from and 1 puts it on to. For example, from a 0, to a
			// 10 and fraction 0.3 give a 3; fractions outside 0 to 1 go past the ends.
			target.setPosition(a.a + (b.a - a.a) * fraction, a.b + (b.b - a.b) * fraction);
		}

		@Override
		public final void reset3() {
			// Drops the three bullet references so an idle pooled instance holds none of them.
			target = from = to = null;
			super.reset3();
		}
	}

	/** Runs the Runnable once, from the owner's actions (delayed.create(this, spawnRings)). */
	public final TextStyle create(com.symeto.SymeTo.bullet.Bullet2 owner, Runnable run) { return scene.createCall(run); }

	/** The bullet's speed eases from one value to the other along angle (delayed.spread), as scatterFor. */
	public final TextStyle spread(com.symeto.SymeTo.bullet.Bullet2 b, float from, float to, com.symeto.SymeTo.Utils.Rotation angle, int frames, Interpolation path) {
		return scatterFor(b, from, to, angle, frames, path);
	}

	/**
	 * The bullet is put radius away from where it stands, along angle turned by phase degrees, and
	 * next is put on it (delayed.orbit(ring, stage.spellTimer, AngleCache.DOWN, 100f, next)).
	 */
	public final TextStyle orbit(final com.symeto.SymeTo.bullet.Bullet2 b, final int phase, final com.symeto.SymeTo.Utils.Rotation angle, final float radius, final TextStyle next) {
		// The placement runs when the scene's call action runs, not when orbit is called, so it
		// reads the bullet's position and angle at that moment.
		return scene.createCall(() -> {
			double rad = Math.toRadians(angle.getAngle() + phase);
			b.setPosition(b.position.a + radius * (float) Math.cos(rad), b.position.b + radius * (float) Math.sin(rad));
			// next is added only after the bullet is placed, so it starts from the offset
			// position; with a null next the bullet is only moved.
			if (next != null) b.addAction(next);
		});
	}
}
