package com.symeto.SymeTo.settings;

import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.LayoutTable;

/**
 * Runs when the splash's flash has finished: fades in the tap-to-start label and the version
 * label, and only then lets a tap on the menu's stage dismiss the splash.
 */
public final class DelayedHideRunnable implements Runnable {
    final PlayScreen menu;
    final LayoutTable tapTable;
    final com.badlogic.gdx.h.a.b.h versionLabel;
    final RetryListener reveal;

    public DelayedHideRunnable(PlayScreen menu, LayoutTable tapTable, com.badlogic.gdx.h.a.b.h versionLabel,
            RetryListener reveal) {
        this.menu = menu;
        this.tapTable = tapTable;
        this.versionLabel = versionLabel;
        this.reveal = reveal;
    }

    @Override
    public final void run() {
        tapTable.addAction(com.badlogic.gdx.h.a.a.a_2.fadeIn(0.5F));
        versionLabel.addAction(com.badlogic.gdx.h.a.a.a_2.fadeIn(0.5F));
        menu.uiStage.a(reveal);
    }
}
