/*
 * Calls a(true) on the game-over menu sound reached through the panel's game loader.
 */
package com.symeto.SymeTo.ui;

public final class LoaderFlagRunnable implements Runnable {
    private ResultPanel panel;

    public LoaderFlagRunnable(ResultPanel source) {
        this.panel = source;
    }

    @Override
    public final void run() {
        this.panel.game.loader.sounds.menu.gameOver.a(true);
    }
}
