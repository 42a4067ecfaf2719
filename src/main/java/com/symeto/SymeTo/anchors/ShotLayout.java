package com.symeto.SymeTo.anchors;

import com.symeto.SymeTo.Utils.Rotation;

/** How a cast's magic circle is laid out: the rotation it is drawn at. */
public final class ShotLayout {

	/** The plain circle, drawn as the other casts draw it (AngleCache.SECONDARY). */
	public static final Rotation circle = AngleCache.SECONDARY;

	private ShotLayout() {
	}
}
