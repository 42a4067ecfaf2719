package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;

final class RetryAction extends Action {
    final GameScreen screen;

    RetryAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        // Fade, then RetryCallback restarts the stage with its second flag true.
        this.screen.transitionTo(Transition.Kind.FADE, new RetryCallback(this));
    }
}
