/*
 * Close hook set by PauseAction: resets tutorialNav, then sets a PauseResumeAction as its
 * endListener, which shows the result panel.
 */
package com.symeto.SymeTo.debug;

final class PauseCallback implements Runnable {
    final PauseAction action;

    PauseCallback(PauseAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.tutorialNav.reset();
        this.action.screen.tutorialNav.endListener = new PauseResumeAction(this);
    }
}
