/*
 * End listener set by SaveReplayCallback; follows callback, action and screen to show the
 * loseWindowPanel.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;

final class SaveReplayFinishAction extends Action {
    private SaveReplayCallback callback;

    SaveReplayFinishAction(SaveReplayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void perform() {
        this.callback.action.screen.loseWindowPanel.show();
    }
}
