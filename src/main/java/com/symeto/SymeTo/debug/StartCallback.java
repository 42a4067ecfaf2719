package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.ui.ConfirmDoubleCoinWindow;

final class StartCallback implements Runnable {
    final StartAction action;
    private ConfirmDoubleCoinWindow window;

    StartCallback(StartAction action, ConfirmDoubleCoinWindow window) {
        this.action = action;
        this.window = window;
    }

    @Override
    public final void run() {
        // Every outcome and "No": the window is reset; once it ends StartFinishAction opens the result
        // panel.
        this.window.reset();
        this.window.hideListener = new StartFinishAction(this);
    }
}
