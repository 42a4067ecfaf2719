/*
 * Cancels the tip window hintLabel's running actions, then starts one new action, so a show never
 * competes with an earlier show or hide.
 */
package com.symeto.SymeTo.ui;

public final class ShowHintRunnable implements Runnable {
    private TutorialTipWindow window;

    public ShowHintRunnable(TutorialTipWindow w) {
        this.window = w;
    }

    @Override
    public final void run() {
        this.window.hintLabel.clearActions();
        this.window.hintLabel.addAction(com.badlogic.gdx.h.a.a.a_2.d(0.8F, 0.1F, com.badlogic.gdx.math.Interpolation.k_2));
    }
}
