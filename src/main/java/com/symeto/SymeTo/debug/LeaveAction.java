/*
 * Action that records a LEAVED statistic event before it starts a FADE transition, so the event is
 * recorded at perform time; the transition's LeaveCallback then starts a stage.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.types.StatisticEvent;
import com.symeto.SymeTo.screens.Transition;

final class LeaveAction extends Action {
    final GameScreen screen;

    LeaveAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.game.saveManager.gameEvent.record(StatisticEvent.LEAVED);
        this.screen.transitionTo(Transition.Kind.FADE, new LeaveCallback(this));
    }
}
