package com.symeto.spellcards;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/** Down shooter: fires one shot on a random aim tier, in its scheme's glow colour. */
final class RandomShotSpell extends PatternEnemy {

	RandomShotSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/** Takes the scheme's glow colour and fires the shot on a tier drawn from 0 to 4. */
	public final void computeAspectScale(ColorScheme color) {
		setColor(color.glow);
		hasFixedAim = true;
		fixedAim = game.random.nextInt(0, 4);
		fireAimed(3, 0.0F);
	}
}
