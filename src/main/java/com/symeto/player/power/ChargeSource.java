package com.symeto.player.power;

/**
 * Where the player's charge comes from; the stages read the level of the red source.
 */
public final class ChargeSource {
	public static final class Level {
		public static final int RED = 0;

		private Level() {}
	}

	private ChargeSource() {}
}
