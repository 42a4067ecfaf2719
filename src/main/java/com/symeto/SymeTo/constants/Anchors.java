package com.symeto.SymeTo.constants;

/**
 * Where a boss script places the boss or its title: on the play screen, or at the spell title.
 */
public final class Anchors {
	public static final int SCREEN = 0;
	public static final int TITLE = 1;

	private Anchors() {}
}
