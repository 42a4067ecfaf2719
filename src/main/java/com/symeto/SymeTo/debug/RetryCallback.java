package com.symeto.SymeTo.debug;

final class RetryCallback implements Runnable {
    private RetryAction action;

    RetryCallback(RetryAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The true second flag is the only difference from LeaveCallback, QuitCallback and
        // MenuCallback.
        this.action.screen.game.startStage(false, true);
    }
}
