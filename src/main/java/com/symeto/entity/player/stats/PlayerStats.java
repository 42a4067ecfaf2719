package com.symeto.entity.player.stats;

/** The player's stats as the stages read them at setup. */
public final class PlayerStats {

	/** The player's shot power level. */
	public static int power;

	private PlayerStats() {
	}
}
