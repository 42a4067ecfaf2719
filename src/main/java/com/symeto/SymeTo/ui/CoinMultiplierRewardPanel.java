/*
 * Builds an animated, clickable reward panel on the window drawable. It shows a diamond icon next
 * to localized coin-multiplier text, and the text lookup receives the fixed multiplier 2 together
 * with its key.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

public final class CoinMultiplierRewardPanel extends HighlightButton {
    public CoinMultiplierRewardPanel(GameScreen game) {
        super(game, ClickMode.ANIMATED, game.loader.sounds.ui.reward, game.loader.drawables.panels.window);
        DiamondIcon icon = new DiamondIcon(game, 15.0F);
        Integer multiplier = Integer.valueOf(2);
        com.badlogic.gdx.h.a.b.h text = new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("winWindow-coinMultiplierReward", multiplier), new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.reward, com.badlogic.gdx.graphics.Color.a));
        c(icon).i(10.0F);
        c(text);
    }
}
