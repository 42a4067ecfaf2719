/*
 * Shows a speed row made of a slower button, a label with the current multiplier and a faster
 * button. The label always has exactly one decimal digit, so 1.5 shows as 1.5x and 2 as 2.0x.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameScreen;

import java.text.DecimalFormat;

public final class VelocityPanel extends LayoutTable {
	private DecimalFormat format = new DecimalFormat();
	private com.badlogic.gdx.h.a.b.h valueLabel;
	public HighlightButton slowerButton;
	public HighlightButton fasterButton;

	public VelocityPanel(GameScreen game) {
		super(game);
		// These settings force exactly one fraction digit and at least one integer digit, so 0.5
		// shows as 0.5 rather than .5. Rounding is DecimalFormat's default HALF_EVEN, so 0.25
		// gives 0.2. The decimal separator follows the default locale.
		this.format.setMaximumFractionDigits(1);
		this.format.setMinimumFractionDigits(1);
		this.format.setMinimumIntegerDigits(1);
		com.badlogic.gdx.h.a.b.h.a_2 style = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.skin.smallFont, Colors.white);
		// The label starts at 1, formatted as 1.0 and followed by the bundle's multiplier suffix.
		this.valueLabel = new com.badlogic.gdx.h.a.b.h(this.format.format(1L) + game.loader.strings.bundle.a("inReplay-velocityMultiplier"), style);
		this.slowerButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.colors.defaultStyle, game.loader.sprites.arrows.slower);
		this.fasterButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.colors.defaultStyle, game.loader.sprites.arrows.faster);
		this.add(this.slowerButton).size(30.0F, 40.0F);
		this.add(this.valueLabel).padTop(30.0F);
		this.add(this.fasterButton).size(30.0F, 40.0F);
	}

	/** setMultiplier under the name the replay screen shows the speed by. */
	public final void showSpeed(float multiplier) {
		setMultiplier(multiplier);
	}

	/**
	 * The float is widened to double, so 0.1f becomes 0.10000000149..., which still prints as 0.1.
	 */
	public final void setMultiplier(float multiplier) {
		this.valueLabel.setText(this.format.format(multiplier) + "x");
	}
}
