/*
 * End listener set by PauseCallback; reaches the screen through the callback's action and shows
 * its resultPanel.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;

final class PauseResumeAction extends Action {
    private PauseCallback callback;

    PauseResumeAction(PauseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void perform() {
        this.callback.action.screen.resultPanel.show();
    }
}
