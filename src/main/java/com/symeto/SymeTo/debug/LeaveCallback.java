/*
 * Transition callback for LeaveAction: when run, it starts a stage with both startStage flags set
 * to false.
 */
package com.symeto.SymeTo.debug;

final class LeaveCallback implements Runnable {
    private LeaveAction action;

    LeaveCallback(LeaveAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.game.startStage(false, false);
    }
}
