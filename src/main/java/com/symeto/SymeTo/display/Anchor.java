package com.symeto.SymeTo.display;

/**
 * Where a boss is anchored on the field; BOTTOM is the bottom edge.
 */
public final class Anchor {
	public static final int BOTTOM = 1;

	private Anchor() {}
}
