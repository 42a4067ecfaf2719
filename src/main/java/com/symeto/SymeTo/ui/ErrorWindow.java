/*
 * Shows a message dialog on the standard window panel with a single localized line asking the
 * player to try again later. The line is built by buildText in the body font and wrapped in a
 * content table passed to addContent.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.GameUtils;

public final class ErrorWindow extends MessageDialog {
    public ErrorWindow(GameScreen game) {
        super(game, game.loader.drawables.panels.window);
        String headline = game.loader.localization.bundle.a("menu-errorOccurredTryAgainLater");
        String line = game.loader.localization.bundle.a("break-line");
        LayoutTable headlineGroup = GameUtils.buildText(
            game,
            headline,
            line,
            new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.body, com.badlogic.gdx.graphics.Color.a)
        );
        LayoutTable contentTable = new LayoutTable(game);
        contentTable.c(headlineGroup).s().g().d(5.0F);
        addContent(contentTable);
    }
}
