/*
 * Builds a pause popup with four labelled buttons taken from the string bundle. Settings,
 * replay-from-the-beginning and return-to-menu use the normal button texture at 65 high. A divider
 * follows them, and the return-to-replay button comes last with the highlight texture at 70 high.
 * The buttons are public fields, and here each one only gets the inherited touchGuard listener.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

public final class PauseMenu2 extends PopupActor {
	public HighlightButton replayFromBeginningButton;
	public HighlightButton settingsButton;
	public HighlightButton returnToMenuButton;
	public HighlightButton returnToReplayButton;
	public PauseMenu2(GameScreen game) {
		super(game);
		// Every label uses the button font and the same color, so changing one of these arguments
		// changes only that button's text look.
		com.badlogic.gdx.utils.l strings = game.loader.strings.bundle;
		LayoutTable table = new LayoutTable(game);
		(this.replayFromBeginningButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.colors.defaultStyle, game.loader.textures.buttons.normal))
				.add(new com.badlogic.gdx.h.a.b.h(strings.a("window-replayFromTheBeginning"),
				new com.badlogic.gdx.h.a.b.h.a_2(game.loader.skin.buttonFont, com.badlogic.gdx.graphics.Color.a)));
		(this.settingsButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.colors.defaultStyle, game.loader.textures.buttons.normal))
				.add(new com.badlogic.gdx.h.a.b.h(strings.a("window-settings"),
				new com.badlogic.gdx.h.a.b.h.a_2(game.loader.skin.buttonFont, com.badlogic.gdx.graphics.Color.a)));
		(this.returnToMenuButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.colors.defaultStyle, game.loader.textures.buttons.normal))
				.add(new com.badlogic.gdx.h.a.b.h(strings.a("window-returnToMenu"),
				new com.badlogic.gdx.h.a.b.h.a_2(game.loader.skin.buttonFont, com.badlogic.gdx.graphics.Color.a)));
		(this.returnToReplayButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.colors.defaultStyle, game.loader.textures.buttons.highlight))
				.add(new com.badlogic.gdx.h.a.b.h(strings.a("window-returnToReplay"),
				new com.badlogic.gdx.h.a.b.h.a_2(game.loader.skin.buttonFont, com.badlogic.gdx.graphics.Color.a)));
		// Rows are added in a different order from the buttons' construction, with settings first
		// and replay-from-the-beginning second.
		table.add(this.settingsButton).height(65.0F).width(350.0F).padTop(30.0F);
		table.row();
		table.add(this.replayFromBeginningButton).height(65.0F).width(350.0F).padTop(30.0F);
		table.row();
		table.add(this.returnToMenuButton).height(65.0F).width(350.0F).padTop(30.0F);
		table.row();
		// expand() lets the divider's cell take up any leftover height while the 8-high image
		// stays at its top. This keeps the return-to-replay button apart from the other three.
		table.add(new com.badlogic.gdx.h.a.b.e(game.loader.textures.panels.divider)).expand().top().height(8.0F);
		table.row();
		table.add(this.returnToReplayButton).height(70.0F).width(350.0F).padTop(30.0F);
		// fill() lets the table take the popup's whole cell, so the divider's expanding cell has
		// room to grow.
		this.add(table).fill();
		// The same touchGuard reference is added to all four buttons.
		this.returnToMenuButton.addListener(touchGuard);
		this.returnToReplayButton.addListener(touchGuard);
		this.settingsButton.addListener(touchGuard);
		this.replayFromBeginningButton.addListener(touchGuard);
	}
}
