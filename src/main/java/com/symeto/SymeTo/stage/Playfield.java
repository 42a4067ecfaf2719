package com.symeto.SymeTo.stage;

/** Lengths on the playing field. */
public final class Playfield {

	/**
	 * The unit of length along the field's outline: the design field of 960 by 540 has a
	 * perimeter of 3000, which is 3 units.
	 */
	public static final float UNIT = 1000f;

	private Playfield() {}
}
