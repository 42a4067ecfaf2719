/*
 * Builds pooled timeline spawners whose createEvent turns stored values into move actions from a
 * MoveActionFactory. createShot and createDelayed each take a spawner from its pool, store the
 * style, speed, count and interpolation along with the current context, and return it. When the
 * timeline later asks for an event, SimpleBullet fills a pooled MoveToAction itself, while
 * DeferredBullet passes the same values to the factory's newRotateTo. CallbackShotAction is filled
 * through its public fields and forwards them, callback included, to newPathMove.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.entity.LaserBullet;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.MoveActionFactory;

public final class BulletFactory4 {

	private ReflectComponentPool<SimpleBullet> shots;
	private ReflectComponentPool<DeferredBullet> deferred;
	public ReflectComponentPool<CallbackShotAction> callbackPool;
	private ReflectComponentPool<NullBullet> lasers;
	/** Context for move actions */
	public MoveActionFactory context;
	/** The content's name for context, the owner its callback shots are filled with. */
	public MoveActionFactory owner;

	/**
	 * context and owner both start as the given factory; both are public, so callers can point
	 * either one elsewhere later.
	 */
	BulletFactory4 (a_2<ReflectComponentPool> pools, MoveActionFactory moveFactory) {
		callbackPool = new ReflectComponentPool<>(pools, CallbackShotAction.class, 1000);
		lasers = new ReflectComponentPool<>(pools, NullBullet.class, 50);
		shots = new ReflectComponentPool<>(pools, SimpleBullet.class, 200);
		deferred = new ReflectComponentPool<>(pools, DeferredBullet.class, 1000);
		context = moveFactory;
		owner = moveFactory;
	}

	/**
	 * The spawner copies context when this runs, so reassigning context afterwards does not change
	 * spawners that were already created.
	 */
	public final EventSpawner createShot (LaserBullet style, float speed, int count, Interpolation position) {
		SimpleBullet child = shots.obtain();
		child.owner3 = context;
		child.style = style;
		child.speed = speed;
		child.count = count;
		child.position = position;
		return child;
	}

	public final EventSpawner createDelayed (LaserBullet style, float speed, int count, Interpolation position) {
		DeferredBullet child = deferred.obtain();
		child.owner4 = context;
		child.style = style;
		child.speed = speed;
		child.count = count;
		child.position = position;
		return child;
	}

	public static class DeferredBullet extends EventSpawner {
		MoveActionFactory owner4;
		LaserBullet style;
		float speed;
		int count;
		Interpolation position;

		@Override
		public final TimelineEvent createEvent () {
			return owner4.newRotateTo(style, speed, count, position);
		}
	}

	public static class SimpleBullet extends EventSpawner {
		MoveActionFactory owner3;
		LaserBullet style;
		float speed;
		int count;
		Interpolation position;

		@Override
		public final TimelineEvent createEvent () {
			// The stored values are mapped onto the action: speed becomes distance and count
			// becomes duration, so createShot(style, 2f, 30, interp) yields distance 2 and
			// duration 30.
			MoveActionFactory owner = owner3;
			LaserBullet target = style;
			float distance = speed;
			int duration = count;
			Interpolation interpolation = position;
			MoveActionFactory.MoveToAction strategy = owner.moveToPool.obtain();
			strategy.target = target;
			strategy.distance = distance;
			strategy.duration = duration;
			strategy.interpolation = interpolation;
			// The action comes from owner's moveToPool, so elapsed time and the started flag are
			// cleared here; otherwise it could carry state over from its previous use.
			MoveActionFactory.MoveToAction.resetElapsed(strategy);
			MoveActionFactory.MoveToAction.clearStarted(strategy);
			strategy.owner = owner;
			return strategy;
		}
	}

	public static class NullBullet extends EventSpawner {

		@Override
		public final TimelineEvent createEvent () {
			return ((MoveActionFactory)null).newPathMove(null, 0, 0, 0, null, null);
		}
	}

	/**
	 * Every field is public and nothing here fills them, so owner must be set before createEvent,
	 * or the call throws NullPointerException.
	 */
	public static class CallbackShotAction extends EventSpawner {
		public MoveActionFactory owner;
		public LaserBullet target;
		public float speed;
		public float distance;
		public int frames;
		public Interpolation interpolation;
		public Runnable callback;

		@Override
		public final TimelineEvent createEvent () {
			return owner.newPathMove(target, speed, distance, frames, interpolation, callback);
		}
	}
}
