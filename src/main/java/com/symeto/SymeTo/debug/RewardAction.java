/*
 * Sets up the extra-hero reward: five replayRecorder hooks are registered first, then music
 * pauses, ADDITIONAL_HERO is unlocked and the pending event count is zeroed. Each hook keeps this
 * action to reach the screen, target, layout, panel and overlay.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.direction.Upgrade;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.PopupActor;

final class RewardAction extends Action {
    final GameScreen screen;
    final h target;
    final LayoutTable layout;
    PopupActor panel;
    PopupActor overlay;

    RewardAction(GameScreen screen, h target, LayoutTable layout, PopupActor panel, PopupActor overlay) {
        this.screen = screen;
        this.target = target;
        this.layout = layout;
        this.panel = panel;
        this.overlay = overlay;
    }

    @Override
    public final void perform() {
        this.screen.game.replayRecorder.setOnStart(new RewardStepOne(this));
        this.screen.game.replayRecorder.setOnCancel(new RewardStepTwo(this));
        this.screen.game.replayRecorder.setOnFinish(new RewardStepThree(this));
        this.screen.game.replayRecorder.setOnSkip(new RewardStepFour(this));
        this.screen.game.replayRecorder.setOnAbort(new RewardStepFive(this));
        this.screen.game.loader.music.pause();
        this.screen.game.replayRecorder.unlock(Upgrade.ADDITIONAL_HERO);
        // Zeroing pending here matches RewardStepFive, which repeats the pause, the unlock and
        // this reset when the recorder aborts.
        this.screen.game.saveManager.gameEvent.pending = 0;
    }
}
