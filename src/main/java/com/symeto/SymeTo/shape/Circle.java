package com.symeto.SymeTo.shape;

import com.badlogic.gdx.graphics.glutils.s;
import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.sound.ObjectPool;

/**
 * A circle hitbox of the given radius around position plus offsetY.
 */
public class Circle extends Shape {
	/** The radius most enemies and bosses set. */
	public static final float DEFAULT_RADIUS = 15.0f;

	public float radius;

	public Circle(ObjectPool pool, CollisionChecker checker) {
		super(pool, checker);
	}

	public final void resetRadius() {
		radius = DEFAULT_RADIUS;
	}

	/**
	 * Two circles touch when their centres are closer than the sum of the radii; as in
	 * CollisionChecker, grazing means the gap is under 30.
	 */
	@Override
	public boolean collidesWith(Shape other) {
		if (other instanceof Rectangle) return checker.collides(this, (Rectangle) other);
		if (!(other instanceof Circle) || position == null || other.position == null) return false;
		Circle c = (Circle) other;
		float dx = c.position.a - position.a;
		float dy = c.position.b + c.offsetY - (position.b + offsetY);
		float d = (float) Math.sqrt(dx * dx + dy * dy) - radius - c.radius;
		if (grazeEnabled) grazing = d < 30;
		if (c.grazeEnabled) c.grazing = d < 30;
		return d < 0;
	}

	@Override
	public void render(s batch) {
		if (position != null) batch.a(position.a, position.b + offsetY, radius);
	}

	@Override
	public void reset() {
		radius = 0;
		super.reset();
	}
}
