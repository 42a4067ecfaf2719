/*
 * Cancels the tip window hintLabel's running actions, then sets its colour's M to 0, so no
 * cancelled action can overwrite that value later.
 */
package com.symeto.SymeTo.ui;

public final class HideHintRunnable implements Runnable {
    private TutorialTipWindow window;

    public HideHintRunnable(TutorialTipWindow w) {
        this.window = w;
    }

    @Override
    public final void run() {
        this.window.hintLabel.clearActions();
        this.window.hintLabel.getColor().M = 0.0F;
    }
}
