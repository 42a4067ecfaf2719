package com.symeto.actor.spell;

/** Starting values of a spell-card stage. */
public final class SpellDefaults {

	/** The player's stock of lives. */
	public static final class Stock {
		/** Lives a spell-card stage starts with. */
		public static final int INITIAL = 3;
	}
}
