/*
 * Holds tutorial steps in registration order, each a PopupTrigger paired with a Condition.
 * activate pushes a ResultWaitAction onto a PageStack for every step whose condition is met at
 * that moment.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.ui.transition.ResultWaitAction;
import com.symeto.SymeTo.tutorial.TutorialStep.PopupTrigger;
import com.symeto.SymeTo.tutorial.condition.Condition;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

import java.util.ArrayList;

public final class TutorialManager {
    public final GameScreen game;
    private final ArrayList<TutorialStep> entries;

    /** The manager the game built last; LayoutTable.attachIntro reaches it from the menu. */
    static TutorialManager current;

    public TutorialManager(GameScreen game) {
        this.game = game;
        entries = new ArrayList<>();
        // Each new manager replaces current, so activateCurrent reaches the one built last.
        current = this;
    }

    /** Pushes the popups of the game's manager onto the menu's page stack (see activate). */
    public static void activateCurrent(PageStack pages) {
        // Throws NullPointerException if no TutorialManager has been built yet.
        current.activate(pages);
    }

    public void activate(PageStack pages) {
        for (TutorialStep entry : entries) {
            if (entry.condition.isMet()) {
                // Conditions are checked anew on each activate, so a step is pushed again on a
                // later call if its condition is still met.
                pages.push(new ResultWaitAction(game, pages, entry));
            }
        }
    }

    public void register(PopupTrigger trigger, Condition condition) {
        entries.add(new TutorialStep(trigger, condition));
    }

    public PopupTrigger withChance(PopupFactory factory, float delay) {
        return new DelayedPopupTrigger(this, factory, delay);
    }

    public abstract static class PopupFactory {
        /**
         * Package-private, so PopupFactory subclasses must live in this package.
         */
        PopupFactory() {
        }

        public abstract MessageDialog createPopup();
    }
}
