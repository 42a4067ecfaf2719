package com.symeto.boss.spell3;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;

/**
 * One link of a chain from the boss to an orbiter. A passive link is drawn in its off colour and
 * does not hurt; the chain fades its links between onAlpha and offAlpha.
 */
final class ChainLink extends TransformActor {

	final Color onColor;
	final Color offColor;
	final float onAlpha = 1.0F;
	final float offAlpha = 0.3F;
	boolean passive;

	ChainLink(GameScreen screen, GameStage stage, Color onColor, Color offColor) {
		super(screen, stage);
		this.onColor = onColor;
		this.offColor = offColor;
	}

	/** Shows passive: the off colour when passive, else the on colour. */
	void refreshState() {
		setColor(passive ? offColor : onColor);
	}
}
