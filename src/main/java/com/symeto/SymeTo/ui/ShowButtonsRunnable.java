/*
 * Plays the clear and applause sounds, then sets the result window's buttonsShown flag, which
 * playIntro sets back to false.
 */
package com.symeto.SymeTo.ui;

public final class ShowButtonsRunnable implements Runnable {
    private ResultWindow window;

    public ShowButtonsRunnable(ResultWindow resultWindow) {
        window = resultWindow;
    }

    @Override
    public final void run() {
        window.game.resources.audio.sounds.clear.play(true);
        window.game.resources.audio.sounds.applause.play(true);
        window.buttonsShown = true;
    }
}
