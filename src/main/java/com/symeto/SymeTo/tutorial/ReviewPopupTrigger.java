/*
 * Shows the review dialog over a game paused for 0.8 and registers both choice buttons with the
 * page stack while it is open. On hide it re-enables pausable and removes them.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.Persistence.OthersPreference;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.tutorial.TutorialStep.PopupTrigger;
import com.symeto.GameScreen;

public final class ReviewPopupTrigger extends PopupTrigger {
    private TutorialManager manager;

    public ReviewPopupTrigger(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public void show(GameScreen game, BooleanState pausable, PlayScreen playScreen, PageStack pages) {
        ReviewPopupTrigger self = this;
        // The anonymous subclass supplies onClose, which ties the dialog's close to this trigger's
        // playScreen.
        ReviewPopupBase popup = new ReviewPopupBase(game) {
            @Override
            void onClose() {
                // Runs from either choice button through ReviewPopupBase.
                playScreen.endPause();
                zoomOut(0.25F);
            }
        };
        playScreen.pauseGame(0.8F);
        playScreen.showPopup(popup);
        popup.zoomIn(0.25F, true);
        pages.addListener(popup.secondChoice);
        pages.addListener(popup.firstChoice);
        // The showed-review-popup preference is written only when the dialog's show listener
        // fires, and it is flushed right away so the write is not left pending.
        popup.showListener = new Action() {
            @Override
            public void run() {
                OthersPreference others = game.saveManager.othersPreference;
                others.preferences.putBoolean("showed-review-popup", true);
                others.preferences.flush();
            }
        };
        popup.hideListener = new Action() {
            @Override
            public void run() {
                pausable.setEnabled(true);
                pages.removeListener(popup.secondChoice);
                pages.removeListener(popup.firstChoice);
            }
        };
    }
}
