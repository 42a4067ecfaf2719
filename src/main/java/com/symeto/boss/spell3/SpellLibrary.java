package com.symeto.boss.spell3;

import com.symeto.SymeTo.logic.patterns.cards.CardHelper;

/** The card steps a caster builds its cards from. */
public final class SpellLibrary {

	public final CardHelper cards;

	public SpellLibrary(SpellRoutines routines) {
		cards = new CardHelper(routines.cast);
	}
}
