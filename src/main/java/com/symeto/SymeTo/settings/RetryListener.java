package com.symeto.SymeTo.settings;

import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.DrawableImage;
import com.symeto.SymeTo.ui.LayoutTable;

/**
 * Tap listener of the splash. The first tap while the splash is up ends it: the splash actors are
 * removed and the menu is shown.
 */
public final class RetryListener extends com.badlogic.gdx.h.a.c.e {
    final PlayScreen menu;
    final LayoutTable tapTable;
    final com.badlogic.gdx.h.a.b.h versionLabel;
    final DrawableImage logo;

    public RetryListener(PlayScreen menu, LayoutTable tapTable, com.badlogic.gdx.h.a.b.h versionLabel,
            DrawableImage logo) {
        this.menu = menu;
        this.tapTable = tapTable;
        this.versionLabel = versionLabel;
        this.logo = logo;
    }

    @Override
    public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
        if (!menu.splashActive) {
            return;
        }
        menu.splashActive = false;
        menu.uiStage.b(this);
        menu.showMenu();
    }
}
