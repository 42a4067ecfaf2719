package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.utils.ab;
import com.symeto.SymeTo.Utils.Rotation;

public final class AngleCache {

	public static final Rotation ANGLE_90 = new Rotation(90f).update();
	public static final Rotation ANGLE_0 = new Rotation(0f).update();
	public static final Rotation ANGLE_270 = new Rotation(270f).update();
	public static final Rotation ANGLE_180 = new Rotation(180f).update();
	private static final ab<Integer, Rotation> angleCache = new ab<Integer, Rotation>();

	/**
	 * Returns a cached rotation for the given angle, creating it on first use.
	 */
	public static Rotation getAngle(int angle) {
		// Steps of 360 are removed only while the angle is above 360, so 450 becomes 90. 360
		// itself and negative angles are used as given.
		while (angle > 360) {
			angle -= 360;
		}
		ab<Integer, Rotation> angleCache = AngleCache.angleCache;
		// The cache key is the reduced angle, so 90 and 450 map to the same entry.
		if (!angleCache.e(angle)) {
			angleCache.a(angle, new Rotation(0f).rotate(angle).update());
		}
		return angleCache.c(angle);
	}
}
