/*
 * Action whose perform starts a FADE transition and passes a MenuCallback, which starts a stage
 * once the transition runs it.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition;

final class MenuAction extends Action {
    final GameScreen screen;

    MenuAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.transitionTo(Transition.Kind.FADE, new MenuCallback(this));
    }
}
