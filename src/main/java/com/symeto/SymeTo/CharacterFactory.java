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
		this.track = secondary;
	}
	/** The boss's own music (secondary), as a sequence of cards plays each boss with its track. */
	public NamedAlpha track;
	/** createCharacter under the name a sequence of cards builds each boss by. */
	public final SpellCardAttack create(GameScreen game, GameStage stage) {
		return createCharacter(game, stage);
	}
	public abstract SpellCardAttack createCharacter(GameScreen game, GameStage stage);
}
