/*
 * Runs when the transition calls it: advanceOrExit is called on the screen first, then play starts
 * again with the screen's stage config, stage data, difficulty and tutorial flag, and false as the
 * last argument.
 */
package com.symeto.SymeTo.debug;

final class ContinueCallback implements Runnable {
    private ContinueAction action;

    ContinueCallback(ContinueAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.advanceOrExit();
        this.action.screen.game.startPlay(this.action.screen.stageConfig, this.action.screen.stageData, this.action.screen.difficulty, this.action.screen.tutorialEnabled, false);
    }
}
