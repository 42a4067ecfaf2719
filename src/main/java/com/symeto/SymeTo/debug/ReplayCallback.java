/*
 * Retries the stage after the transition; when the tutorial flag is set, it first clears the saved
 * replay buffer and records the stage config resolved for the current difficulty in the stage log.
 */
package com.symeto.SymeTo.debug;

final class ReplayCallback implements Runnable {
    private ReplayAction action;

    ReplayCallback(ReplayAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (this.action.screen.tutorialEnabled) {
            this.action.screen.game.saveManager.replayBuffer.clear();
            this.action.screen.game.saveManager.stageLog.record(this.action.screen.stageConfig.resolve(this.action.screen.difficulty));
        }
        this.action.screen.retryStage();
    }
}
