package com.symeto.SymeTo.display;

/**
 * Where a boss is anchored on the field; BOTTOM is the bottom edge, OFFSET a place relative to it.
 */
public final class Anchor {
	public static final int BOTTOM = 1;
	/** The given position is an offset from where the boss stands, not a place on the field. */
	public static final int OFFSET = 2;

	private Anchor() {}
}
