package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.actions.BulletFactory;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.sound.ReflectComponentPool;

/**
 * The registry's spawner factory over the bullet motions of actions.sceneFactory, like
 * BulletFactory4 over MoveActionFactory.
 */
public final class BulletFactory3 {
	/** The motion factory the spawners build their actions with */
	public BulletFactory context;

	BulletFactory3(a_2<ReflectComponentPool> pools, BulletFactory motionFactory) {
		context = motionFactory;
	}

	// The content's names, each one of context's moves: moveBy eases the speed from from to to
	// along angle; moveTo and moveToPoint go to a point, moveToAnchor and spawn move by an offset;
	// call runs a Runnable once; shake jolts the bullet.
	public final com.symeto.SymeTo.l.style.TextStyle moveBy(Bullet2 b, float from, float to, Rotation angle, int frames, Interpolation path) {
		return context.createSpeedTween(b, from, to, angle, frames, path);
	}

	public final TimelineEvent moveTo(Bullet2 b, float x, float y, int frames, Interpolation path) {
		return context.moveTo(b, x, y, frames, path);
	}

	public final TimelineEvent moveToPoint(Bullet2 b, Vector2 point, int frames, Interpolation path) {
		return context.createMoveTo(b, point, frames, path);
	}

	public final TimelineEvent moveToAnchor(Bullet2 b, Vector2 offset, int frames, Interpolation path) {
		return context.createMoveBy(b, offset.a, offset.b, frames, path);
	}

	public final TimelineEvent spawn(Bullet2 b, float dx, float dy, int frames, Interpolation path) {
		return context.createMoveBy(b, dx, dy, frames, path);
	}

	public final TimelineEvent call(Runnable action) {
		return context.createCall(action);
	}

	public final TimelineEvent shake(Bullet2 b, float amplitude, int frames) {
		return context.shake(b, amplitude, frames);
	}

	/** Moves b by (dx, dy) over frames (spawn), as the random wander queues its steps. */
	public final TimelineEvent moveBy(Bullet2 b, float dx, float dy, int frames, Interpolation path) {
		return context.createMoveBy(b, dx, dy, frames, path);
	}
}
