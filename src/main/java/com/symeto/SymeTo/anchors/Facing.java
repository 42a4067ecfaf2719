package com.symeto.SymeTo.anchors;

import com.symeto.SymeTo.Utils.Rotation;

/**
 * Headings the boss 7 spells name: a bullet sped up along its own heading takes 90 (FORWARD), a
 * looped cast that holds still takes 270 (NONE), as the casts in AngleCache do.
 */
public final class Facing {
	public static final Rotation FORWARD = AngleCache.ANGLE_90;
	public static final Rotation NONE = AngleCache.STILL;

	private Facing() {
	}
}
