/*
 * Close hook set by SaveReplayAction: resets tutorialNav, then makes a SaveReplayFinishAction its
 * endListener; action stays package-visible for that listener.
 */
package com.symeto.SymeTo.debug;

final class SaveReplayCallback implements Runnable {
    final SaveReplayAction action;

    SaveReplayCallback(SaveReplayAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.tutorialNav.reset();
        this.action.screen.tutorialNav.endListener = new SaveReplayFinishAction(this);
    }
}
