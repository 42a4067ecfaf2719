/*
 * Shows a factory-built dialog over a paused game and wires its controls into the page stack. show
 * pauses for the stored delay, shows the popup and zooms it in, then registers the popup's button
 * and each entry of newActionList with pages. The button's callback ends the pause and zooms the
 * popup out, and hideListener re-enables pausable and removes the same listeners.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.tutorial.TutorialStep.PopupTrigger;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

import java.util.Iterator;

/**
 * A {@link PopupTrigger} that shows a {@link MessageDialog} made by a {@link PopupFactory}.
 */
final class DelayedPopupTrigger extends PopupTrigger {
    private TutorialManager manager;
    private PopupFactory factory;
    /**
     * Passed to PlayScreen.pauseGame each time show runs; TutorialManager.withChance supplies it.
     */
    private float delay;

    DelayedPopupTrigger(TutorialManager manager, PopupFactory factory, float delay) {
        this.manager = manager;
        this.factory = factory;
        this.delay = delay;
    }

    @Override
    public void show(GameScreen game, BooleanState pausable, PlayScreen playScreen, PageStack pages) {
        MessageDialog popup = factory.createPopup();
        playScreen.pauseGame(delay);
        playScreen.showPopup(popup);
        popup.zoomIn(0.25F, true);
        pages.addListener(popup.button);
        // Kept in a local so hideListener removes exactly the objects added here, even when
        // newActionList builds a new list on each call, as ThanksPopup's does.
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actions = popup.newActionList();
        Iterator<com.badlogic.gdx.h.a.b_2> it = actions.j();
        while (it.hasNext()) {
            pages.addListener(it.next());
        }
        popup.button.callback = new Action() {
            @Override
            public void run() {
                playScreen.endPause();
                popup.zoomOut(0.25F);
            }
        };
        popup.hideListener = new Action() {
            @Override
            public void run() {
                pausable.setEnabled(true);
                pages.removeListener(popup.button);
                Iterator<com.badlogic.gdx.h.a.b_2> it = actions.j();
                while (it.hasNext()) {
                    com.badlogic.gdx.h.a.b_2 action = it.next();
                    pages.removeListener(action);
                }
            }
        };
    }
}
