package com.symeto.SymeTo.layout;

/**
 * What a boss's entry aims at; PLAYER aims at the player.
 */
public final class AimMode {
	public static final int PLAYER = 0;

	private AimMode() {}
}
