/*
 * Action whose perform starts a ZOOM transition and passes a HomeCallback, which uses this
 * action's screen field once the transition runs it.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;

final class HomeAction extends Action {
    final GameScreen screen;

    HomeAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.transitionTo(Transition.Kind.ZOOM, new HomeCallback(this));
    }
}
