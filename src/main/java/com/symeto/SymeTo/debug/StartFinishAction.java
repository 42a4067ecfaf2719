/*
 * Hide listener set by StartCallback: activates the tap blocker, pushes the result panel onto it
 * and then opens the panel, the same blocker steps StartAction takes for the coin window.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;

final class StartFinishAction extends Action {
    private StartCallback callback;

    StartFinishAction(StartCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void perform() {
        this.callback.action.screen.tapBlocker.setActive(true);
        this.callback.action.screen.tapBlocker.push(this.callback.action.screen.resultPanel);
        this.callback.action.screen.resultPanel.open();
    }
}
