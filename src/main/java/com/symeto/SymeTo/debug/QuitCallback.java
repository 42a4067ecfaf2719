/*
 * Transition callback for QuitAction; starts a stage with both startStage flags false.
 */
package com.symeto.SymeTo.debug;

final class QuitCallback implements Runnable {
    private QuitAction action;

    QuitCallback(QuitAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.game.startStage(false, false);
    }
}
