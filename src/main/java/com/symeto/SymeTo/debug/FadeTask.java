/*
 * Fades the active character out with 100, true and true, then registers a FadeEndListener on it
 * that finishes the flash; flash is package-visible so that listener can reach it.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.ui.FlashEffect;

final class FadeTask implements Runnable {
    private GameScreen screen;
    final FlashEffect flash;

    FadeTask(GameScreen screen, FlashEffect flash) {
        this.screen = screen;
        this.flash = flash;
    }

    @Override
    public final void run() {
        this.screen.gameWorld.activeCharacter.fadeOut(100, true, true);
        this.screen.gameWorld.activeCharacter.addUpdate(new FadeEndListener(this));
    }
}
