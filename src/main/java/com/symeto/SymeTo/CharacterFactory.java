package com.symeto.SymeTo;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;

/**
 * Pairs two NamedAlpha values with a way to build a SpellCardAttack for a given screen and stage.
 */
public abstract class CharacterFactory {
	public NamedAlpha primary, secondary;
	public CharacterFactory(NamedAlpha primary, NamedAlpha secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
	public abstract SpellCardAttack createCharacter(GameScreen game, GameStage stage);
}
