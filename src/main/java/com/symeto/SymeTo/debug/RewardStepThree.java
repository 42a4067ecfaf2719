/*
 * Finish hook from RewardAction: after the clean-up shared with the other steps (panel touchable,
 * sounds stopped, all six recorder hooks nulled), progress is saved, the screen's target is set to
 * the action's target, the layout is removed and the extra-character reward is shown.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.i;

final class RewardStepThree implements Runnable {
    private RewardAction action;

    RewardStepThree(RewardAction action) {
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
        this.action.screen.game.saveProgress();
        this.action.screen.setTarget(this.action.target);
        this.action.layout.remove();
        this.action.screen.showExtraCharacterReward();
    }
}
