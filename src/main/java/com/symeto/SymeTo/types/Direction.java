package com.symeto.SymeTo.types;

/**
 * Turn directions that the rotate and turn actions take as an int.
 */
public final class Direction {
	public static final int CLOCKWISE = 1;
	public static final int COUNTERCLOCKWISE = -1;

	private Direction() {}
}
