package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.ViewportSize;

/**
 * Converts percentage offsets into positions scaled to the viewport size.
 */
public final class PositionCalculator {

	private ViewportSize size;

	public PositionCalculator(ViewportSize size) {
		this.size = size;
		center = toPosition(0, 0);
	}

	/** The middle of the field (0 %, 0 %). */
	public final Vector2 center;

	/**
	 * Converts a percentage number into point pixels.
	 *
	 * @param x -50 to 50
	 * @param y -50 to 50
	 */
	public final Vector2 toPosition(
			int x, int y) {
		// Bounds are inclusive, and breaking them throws Error rather than an Exception.
		if (x < -50 || x > 50) {
			throw new Error("X position out of bound");
		}
		if (y < -50 || y > 50) {
			throw new Error("Y position out of bound");
		}
		// x is scaled by height and y by width. For example, x = 25 with height 800 gives 200.
		return new Vector2(
				x * this.size.height / 100f,
				y * this.size.width / 100f
		);
	}
	// Names the content uses for toPosition.
	public final Vector2 at(int x, int y) { return toPosition(x, y); }
	public final Vector2 cell(int x, int y) { return toPosition(x, y); }
	public final Vector2 point(int x, int y) { return toPosition(x, y); }
	public final Vector2 pointAt(int x, int y) { return toPosition(x, y); }
	public final Vector2 cellAt(int x, int y) { return toPosition(x, y); }
	public final Vector2 position(int x, int y) { return toPosition(x, y); }
	public final Vector2 get(int x, int y) { return toPosition(x, y); }
	public final Vector2 pick(int x, int y) { return toPosition(x, y); }
	public final Vector2 nextPosition(int x, int y) { return toPosition(x, y); }
	public final Vector2 offset(int x, int y) { return toPosition(x, y); }
	public final Vector2 range(int x, int y) { return toPosition(x, y); }

	/**
	 * The tint a boss takes once shown (SpiralEnemy sets it where the other bosses set their
	 * theme's boss colour); plain white, no tint.
	 */
	public final com.badlogic.gdx.graphics.Color enemyBounds = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.a);
}
