/*
 * Action whose perform starts a ZOOM transition with a ReplayCallback, which retries the stage
 * once the transition runs it.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;

final class ReplayAction extends Action {
    final GameScreen screen;

    ReplayAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.transitionTo(Transition.Kind.ZOOM, new ReplayCallback(this));
    }
}
