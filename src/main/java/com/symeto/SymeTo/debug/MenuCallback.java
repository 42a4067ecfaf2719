/*
 * Transition callback for MenuAction; calls startStage with both flags false, as LeaveCallback and
 * QuitCallback do.
 */
package com.symeto.SymeTo.debug;

final class MenuCallback implements Runnable {
    private MenuAction action;

    MenuCallback(MenuAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.game.startStage(false, false);
    }
}
