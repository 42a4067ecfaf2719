/*
 * Transition callback for HomeAction; when run, it only calls retryStage on the action's screen.
 */
package com.symeto.SymeTo.debug;

final class HomeCallback implements Runnable {
    private HomeAction action;

    HomeCallback(HomeAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.retryStage();
    }
}
