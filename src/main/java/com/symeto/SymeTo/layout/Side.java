package com.symeto.SymeTo.layout;

/**
 * The edge of the field a boss leaves by; BOTTOM is the bottom edge.
 */
public final class Side {
	public static final int BOTTOM = 0;

	private Side() {}
}
