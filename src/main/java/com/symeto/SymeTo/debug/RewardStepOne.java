/*
 * Start hook from RewardAction: re-enables touch on the panel, stops sounds and sets all six
 * recorder hooks to null. Unlike the second, third and fourth steps, it does nothing further to
 * the screen or overlay.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.i;

final class RewardStepOne implements Runnable {
    private RewardAction action;

    RewardStepOne(RewardAction action) {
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
    }
}
