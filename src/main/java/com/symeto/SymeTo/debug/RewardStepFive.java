/*
 * Abort hook registered by RewardAction; repeats that action's last three steps: music pauses,
 * ADDITIONAL_HERO is unlocked again and pending is reset to 0.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.direction.Upgrade;

final class RewardStepFive implements Runnable {
    private RewardAction action;

    RewardStepFive(RewardAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.game.loader.music.pause();
        this.action.screen.game.replayRecorder.unlock(Upgrade.ADDITIONAL_HERO);
        this.action.screen.game.saveManager.gameEvent.pending = 0;
    }
}
