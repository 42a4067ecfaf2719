package com.symeto.SymeTo.bullet.entity;

/**
 * The lasers' preset pivots (presets.pivots.laserOrigin and laserAnchor), each a point given as
 * fractions of the body's width and height. The body is drawn centred on its position, so both
 * are the centre.
 */
public final class LaserPresets {
	public final Pivots pivots = new Pivots();

	public static final class Pivots {
		/** The point the body turns about. */
		public final Pivot laserOrigin = new Pivot(0.5f, 0.5f);
		/** The point the body is placed by. */
		public final Pivot laserAnchor = new Pivot(0.5f, 0.5f);
	}

	public static final class Pivot {
		public final float x, y;

		Pivot(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}
}
