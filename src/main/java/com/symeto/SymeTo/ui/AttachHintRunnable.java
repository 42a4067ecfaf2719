/*
 * Adds the tip window's hintLabel to the window's stage, then sends it to the back so it draws
 * behind the other actors.
 */
package com.symeto.SymeTo.ui;

public final class AttachHintRunnable implements Runnable {
    private TutorialTipWindow window;

    public AttachHintRunnable(TutorialTipWindow w) {
        this.window = w;
    }

    @Override
    public final void run() {
        this.window.getStage().a(this.window.hintLabel);
        this.window.hintLabel.toBack();
    }
}
