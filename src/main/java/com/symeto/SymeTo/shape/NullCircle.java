package com.symeto.SymeTo.shape;

import com.badlogic.gdx.graphics.glutils.s;

/**
 * The fallback pattern of an enemy: no pool, never collides and draws nothing.
 */
public final class NullCircle extends Circle {
	public NullCircle() {
		super(null, null);
	}

	@Override
	public boolean collidesWith(Shape other) {
		return false;
	}

	@Override
	public void render(s batch) {
	}

	@Override
	public void reset() {
	}
}
