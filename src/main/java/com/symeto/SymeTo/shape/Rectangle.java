package com.symeto.SymeTo.shape;

import com.badlogic.gdx.graphics.glutils.s;
import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.sound.ObjectPool;

/**
 * A width by height box centred on position plus offsetY, turned by its rotation. It is tested
 * against circles only.
 */
public class Rectangle extends Shape {
	public float width;
	public float height;

	public Rectangle(ObjectPool pool, CollisionChecker checker) {
		super(pool, checker);
	}

	@Override
	public boolean collidesWith(Shape other) {
		if (other instanceof Circle) return checker.collides((Circle) other, this);
		return false;
	}

	@Override
	public void render(s batch) {
		if (position == null) return;
		float angle = rotation == null ? 0 : rotation.getAngle();
		batch.rect(position.a - width / 2, position.b + offsetY - height / 2, width / 2, height / 2 - offsetY,
				width, height, 1, 1, angle);
	}

	@Override
	public void reset() {
		width = 0;
		height = 0;
		super.reset();
	}
}
