package com.symeto.spellcards;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/** Directed shooter: fires a fan of five shots in its scheme's glow colour. */
final class FanBurstSpell extends PatternEnemy {

	FanBurstSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/** Takes the scheme's glow colour and fires the fan. */
	public final void computeAspectScale(ColorScheme color) {
		setColor(color.glow);
		fireSpreadWith(5, 15.0F, 3.0F);
	}
}
