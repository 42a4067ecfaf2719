package com.symeto.game.stages;

/** Keys of the per-stage values a boss's cards read (time limits and bonuses). */
public enum CardValues {
	PHASE_ONE, PHASE_ONE_BONUS, PHASE_TWO, PHASE_TWO_BONUS, FINALE
}
