package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.utils.ab;
import com.symeto.SymeTo.Utils.Rotation;

public class AngleCache {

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
	// Names the content uses for the cached angles. A motion along the default heading (speed
	// changes, launches, homing) takes 90, as most such calls name ANGLE_90; a boss cast or
	// charge takes 270, as most such calls name ANGLE_270.
	public static final Rotation a90 = ANGLE_90;
	public static final Rotation a270 = ANGLE_270;
	public static final Rotation DEFAULT = ANGLE_90;
	public static final Rotation DEFAULT_ANGLE = ANGLE_90;
	public static final Rotation ABSOLUTE = ANGLE_90;
	public static final Rotation CURRENT = ANGLE_90;
	public static final Rotation DIRECT = ANGLE_90;
	public static final Rotation FORWARD = ANGLE_90;
	public static final Rotation PRIMARY = ANGLE_90;
	public static final Rotation STRAIGHT = ANGLE_90;
	public static final Rotation ahead = ANGLE_90;
	public static final Rotation base = ANGLE_90;
	public static final Rotation driftAngle = ANGLE_90;
	public static final Rotation fixed = ANGLE_90;
	public static final Rotation forward = ANGLE_90;
	public static final Rotation initial = ANGLE_90;
	public static final Rotation normal = ANGLE_90;
	public static final Rotation toPlayer = ANGLE_90;
	public static final Rotation atPlayer = ANGLE_90;
	public static final Rotation origin = ANGLE_90;
	public static final Rotation startAngle = ANGLE_90;
	public static final Rotation defaultRotation = ANGLE_270;
	public static final Rotation AIMED = ANGLE_270;
	public static final Rotation aimed = ANGLE_270;
	public static final Rotation ALTERNATE = ANGLE_270;
	public static final Rotation CENTER = ANGLE_270;
	public static final Rotation CURVED = ANGLE_270;
	public static final Rotation FACING = ANGLE_270;
	public static final Rotation RELATIVE = ANGLE_270;
	public static final Rotation REVERSE = ANGLE_270;
	public static final Rotation SECONDARY = ANGLE_270;
	public static final Rotation SPREAD = ANGLE_270;
	public static final Rotation relative = ANGLE_90;
	public static final Rotation STANDARD = ANGLE_90;
	public static final Rotation standard = ANGLE_90;
	public static final Rotation FIXED = ANGLE_90;
	// Names the Anchor importers use: a launch or speed change from its start takes 90, an aim at
	// the target (a cast) takes 270, as above.
	public static final Rotation ORIGIN = ANGLE_90;
	public static final Rotation START = ANGLE_90;
	public static final Rotation TARGET = ANGLE_270;
	public static final Rotation OUTWARD = ANGLE_90;
	public static final Rotation SHOT_ANGLE = ANGLE_90;
	public static final Rotation centered = ANGLE_270;
	public static final Rotation CENTERED = ANGLE_270;
	public static final Rotation VERTICAL = ANGLE_270;
	public static final Rotation PERIODIC = ANGLE_270;
	public static final Rotation FLASH_ANGLE = ANGLE_270;
	// Headings of bullets that travel left (180) or right (0).
	public static final Rotation left = ANGLE_180;
	public static final Rotation right = ANGLE_0;
	// Up (90) and down (270) on screen; a vertical laser sweep takes one or the other. A cast
	// that holds still takes 270 like the other casts; a boss's sweep across the stage and a
	// laser's launch take the default heading.
	public static final Rotation UP = ANGLE_90;
	public static final Rotation DOWN = ANGLE_270;
	public static final Rotation STILL = ANGLE_270;
	public static final Rotation ACROSS = ANGLE_90;
	public static final Rotation BASE_ANGLE = ANGLE_90;
	// boss7's loops start with no turn of their own: the default heading.
	public static final Rotation NONE = ANGLE_90;

	public static Rotation of(int angle) {
		return getAngle(angle);
	}

	public static Rotation get(int angle) {
		return getAngle(angle);
	}

	public static Rotation angleOf(int angle) {
		return getAngle(angle);
	}

	public static Rotation offset(int angle) {
		return getAngle(angle);
	}

	public static Rotation fromDegrees(int angle) {
		return getAngle(angle);
	}

	// Further names the content uses: a boss cast aimed at the player or held still takes 270,
	// a speed change along the heading takes 90.
	public static final Rotation PLAYER = ANGLE_270;
	public static final Rotation PATTERN = ANGLE_270;
	public static final Rotation STEADY = ANGLE_270;
	public static final Rotation EASE_OUT = ANGLE_90;
	public static final Rotation HEADING = ANGLE_90;
	public static final Rotation BULLET = ANGLE_90;
	public static final Rotation SMOOTH = ANGLE_90;

	/** A rotation fixed at the given angle, wrapped into [0, 360) (not cached). */
	public static Rotation fixed(float angle) {
		return new Rotation(0f).rotate(angle).update();
	}
	/** The spell charges' name for the cast heading (presets.charge.create(..., DELAYED, ...)): a charge takes 270. */
	public static final Rotation DELAYED = ANGLE_270;
}
