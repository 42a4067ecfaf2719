package com.symeto.spellcards;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/** Random direction shooter: fires a rotating ring in its scheme's glow colour. */
final class RotatingBurstSpell extends PatternEnemy {

	RotatingBurstSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/** Takes the scheme's glow colour and fires the rotating ring. */
	public final void computeAspectScale(ColorScheme color) {
		setColor(color.glow);
		fireRing(color.glow);
	}
}
