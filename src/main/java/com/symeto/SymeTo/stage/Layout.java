package com.symeto.SymeTo.stage;

/** Sizes of the layout the stages were laid out on. */
public final class Layout {

	/** Width of the base layout; play areas of other widths scale counts by width / BASE_WIDTH. */
	public static final float BASE_WIDTH = 960f;

	private Layout() {
	}
}
