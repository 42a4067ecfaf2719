/*
 * Action whose perform starts a ZOOM transition on the screen and hands it a ContinueCallback,
 * which reaches the screen back through this action's screen field.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;

final class ContinueAction extends Action {
    final GameScreen screen;

    ContinueAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.transitionTo(Transition.Kind.ZOOM, new ContinueCallback(this));
    }
}
