/*
 * Sets up a small emitter entirely in its constructor. It tints itself with the inner color, fires
 * that color with 40 and starts emitting. It then queues two circleSpread actions (25, then 10),
 * each followed by delay(10), before finish.
 */
package com.symeto.boss.spell3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.entity.emitter.Emitter;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class RingSpellCard extends Emitter {
	Color innerColor;
	Color outerColor;

	public RingSpellCard(GameScreen game, GameStage stage, Color innerColor, Color outerColor) {
		super(game, stage);
		this.innerColor = innerColor;
		this.outerColor = outerColor;
		
		setType(1);
		setSpeed(5);
		startFrame = GameConstants.FIRST_FRAME;

		setColor(palette.main.fill);
		setTintColor(innerColor);
		setOutline(palette.main.outline);
		
		setSize(10, 10);
		exitFrame = GameConstants.EXIT_FRAME;

		fire(innerColor, 40);
		startEmitting();
		addAction(motions.rings.circleSpread(this, 25, 10, Interpolation.d));
		delay(10);
		addAction(motions.rings.circleSpread(this, 10, 10, Interpolation.d));
		delay(10);
		finish();
	}
}
