/*
 * Cancel hook from RewardAction; its body matches RewardStepFour: touch is re-enabled on the
 * panel, sounds stop, six recorder hooks are set to null, then the window stack is locked, the
 * overlay is pushed onto it and zoomed in with 0.25 and true.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.i;

final class RewardStepTwo implements Runnable {
    private RewardAction action;

    RewardStepTwo(RewardAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.panel.setTouchable(i.enabled);
        this.action.screen.game.loader.sounds.stop();
        this.action.screen.game.replayRecorder.setOnStart(null);
        this.action.screen.game.replayRecorder.setOnCancel(null);
        this.action.screen.game.replayRecorder.setOnFinish(null);
        this.action.screen.game.replayRecorder.setOnReset(null);
        this.action.screen.game.replayRecorder.setOnSkip(null);
        this.action.screen.game.replayRecorder.setOnAbort((Runnable) null);
        this.action.screen.windowStack.setLocked(true);
        this.action.screen.windowStack.push(this.action.overlay);
        this.action.overlay.zoomIn(0.25f, true);
    }
}
