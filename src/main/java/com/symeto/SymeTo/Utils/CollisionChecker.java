/*
 * Tests a circle against a rectangle and sets grazing flags along the way. collides takes both
 * centers, each with its y offset, and builds two opposite corners of the rectangle from its width
 * and height. It then measures how far the circle lies beyond the rectangle on each axis and marks
 * grazing when the larger gap is under 30. Only when both gaps are zero does it check the inside,
 * the edges and the corners. Every call reuses the same vectors, so calls on one checker must not
 * overlap.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.shape.Rectangle;

public final class CollisionChecker {
	private final com.badlogic.gdx.math.Vector2 position = new com.badlogic.gdx.math.Vector2();
	private final com.badlogic.gdx.math.Vector2 size = new com.badlogic.gdx.math.Vector2();
	private final com.badlogic.gdx.math.Vector2 delta = new com.badlogic.gdx.math.Vector2();
	private final com.badlogic.gdx.math.Vector2 center = new com.badlogic.gdx.math.Vector2();
	private final com.badlogic.gdx.math.Vector2 tempA = new com.badlogic.gdx.math.Vector2();
	private final com.badlogic.gdx.math.Vector2 tempB = new com.badlogic.gdx.math.Vector2();
	private final com.badlogic.gdx.math.Vector2 axis = new com.badlogic.gdx.math.Vector2();
	private final ReflectionCalculator world;
	
	public CollisionChecker(ReflectionCalculator world) {
		this.world = world;
	}
	
	public final boolean collides(Circle circle, Rectangle rect) {
		float r = circle.radius;
		// Move the circle center into the rectangle's unrotated frame
		delta.a(circle.position.a + 0.0f - (rect.position.a + 0.0f),
				circle.position.b + circle.offsetY - (rect.position.b + rect.offsetY));
		axis.a(delta);
		axis.a(rect.getHitbox().getNormalMatrix());
		center.a(circle.position.a + 0.0f, circle.position.b + circle.offsetY);
		center.c(axis);
		center.b(delta);
		position.a(rect.position.a + 0.0f - rect.width / 2, rect.position.b + rect.offsetY - rect.height / 2);
		size.a(position.a + rect.width, position.b + rect.height);
		// This is the gap beyond the radius on the first axis, and it is never below 0. With
		// corners at 0 and 10, r = 2 and center 15 it is max(-17, max(0, 3)) = 3. Any center from
		// -2 to 12 gives 0.
		float dh = Math.max(position.a - r - center.a, Math.max(0, center.a - r - size.a));
		float dv = Math.max(position.b - r - center.b, Math.max(0, center.b - r - size.b));
		float d = Math.max(dh, dv);
		// Grazing is only written on shapes with grazing enabled. It is set even when the shapes
		// go on to collide.
		if (circle.grazeEnabled) circle.grazing = d < 30;
		if (rect.grazeEnabled) rect.grazing = d < 30;
		// Both gaps being zero only means the center is within r of the rectangle on each axis. A
		// center diagonally off a corner can pass this test and still miss, which is why the exact
		// checks below are needed.
		if (dh == 0 && dv == 0) {
			tempA.a(position.a + rect.width, position.b);
			tempB.a(position.a, position.b + rect.height);
			// This is a hit when the center lies strictly inside. The next four tests catch a
			// center closer than r to one edge and lying between that edge's two ends.
			if (center.a < tempA.a && position.a < center.a && center.b < size.b && position.b < center.b) return true;
			else if (Math.abs(position.b - center.b) < r && position.a < center.a && tempA.a > center.a) return true;
			else if (Math.abs(tempA.a - center.a) < r && tempA.b < center.b && size.b > center.b) return true;
			else if (Math.abs(tempB.b - center.b) < r && tempB.a < center.a && size.a > center.a) return true;
			else if (Math.abs(position.a - center.a) < r && position.b < center.b && tempB.b > center.b) return true;
			
			// Failing those, a hit needs a corner closer than r. Squared distances are compared,
			// so no square root is taken.
			final float r2 = r * r;
			if (ReflectionCalculator.squaredDistanceXY(position.a, position.b, center.a, center.b) < r2) return true;
			if (ReflectionCalculator.squaredDistanceXY(tempA.a, tempA.b, center.a, center.b) < r2) return true;
			if (ReflectionCalculator.squaredDistanceXY(size.a, size.b, center.a, center.b) < r2) return true;
			if (ReflectionCalculator.squaredDistanceXY(tempB.a, tempB.b, center.a, center.b) < r2) return true;
		}
		// A gap above zero on either axis, or no test passing, means no collision.
		return false;
	}
}
