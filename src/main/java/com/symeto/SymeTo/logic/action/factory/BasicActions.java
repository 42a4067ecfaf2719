package com.symeto.SymeTo.logic.action.factory;

import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * The plain bullet steps the ring patterns queue (actions.basics): repeat a script, finish, halt,
 * attach to a parent, and a pooled one-frame placement (MoveTo) that callers fill by hand.
 */
public final class BasicActions {
	private final BulletFactory moves;
	/** MoveTo instances; a caller sets target, x, y and context before queueing one. */
	public final ReflectActorPool<MoveTo> movePool;
	/** The pool the MoveTo instances go back to when they finish. */
	public final ReflectActorPool context;

	public BasicActions(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, BulletFactory moves) {
		this.moves = moves;
		this.movePool = new ReflectActorPool<MoveTo>(pools, MoveTo.class, 10);
		this.context = this.movePool;
		this.aimPool = new ReflectActorPool<AimAction>(pools, AimAction.class, 10);
	}

	/** Runs script, which queues the owner's next steps, again each time the steps it queued end. */
	public final TextStyle repeat(Bullet2 owner, Runnable script) {
		return moves.repeat(owner, script);
	}

	/** Ends the bullet. */
	public final TimelineEvent finish(Bullet2 bullet) {
		return moves.finish(bullet);
	}

	/** Stops the bullet where it stands. */
	public final TextStyle halt(Bullet2 bullet) {
		return moves.halt(bullet);
	}

	/** Makes parent the bullet's parent. */
	public final TextStyle attachTo(Bullet2 bullet, Bullet2 parent) {
		return moves.attachTo(bullet, parent);
	}

	/** Places target at (x, y), in its parent's space when it has one, in one frame. */
	public static class MoveTo extends TextStyle {
		public Bullet2 target;
		public float x, y;

		@Override
		public final void update() {
			this.target.setPosition(this.x, this.y);
			this.finish();
		}
	}

	/** AimAction instances; a caller sets actor, target, immediate, turnRate, duration and context before queueing one. */
	public final ReflectActorPool<AimAction> aimPool;

	/**
	 * Turns actor towards target: at once when immediate, else each frame by turnRate of the angle
	 * still to go, for duration frames.
	 */
	public static class AimAction extends TextStyle {
		public Bullet2 actor;
		public Bullet2 target;
		public boolean immediate;
		public float turnRate;
		public int duration;
		private int frame;

		@Override
		public final void update() {
			float want = (float) Math.toDegrees(Math.atan2(target.position.b - actor.position.b,
					target.position.a - actor.position.a));
			float current = actor.rotation.getAngle();
			// The shorter way round, from -180 to 180.
			float diff = ((want - current) % 360f + 540f) % 360f - 180f;
			if (immediate) {
				actor.rotation.setAngle(want);
			} else {
				actor.rotation.setAngle(current + diff * turnRate);
			}
			frame++;
			if (immediate || frame >= duration) {
				frame = 0;
				this.finish();
			}
		}
	}
}
