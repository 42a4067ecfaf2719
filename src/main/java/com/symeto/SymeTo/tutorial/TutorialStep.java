package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.tutorial.condition.Condition;
import com.symeto.GameScreen;

/**
 * Pairs a popup trigger with the condition that decides whether the step gets queued.
 */
public final class TutorialStep {
    public PopupTrigger trigger;
    /** trigger under the name the result wait action starts it by; set with it. */
    public PopupTrigger handler;
    Condition condition;

    public TutorialStep(PopupTrigger trigger, Condition condition) {
        this.trigger = trigger;
        this.handler = trigger;
        this.condition = condition;
    }

    /**
     * Shows one popup, wiring it into the given pause state, play screen and page stack.
     */
    public abstract static class PopupTrigger {
        public abstract void show(GameScreen game, BooleanState pausable, PlayScreen playScreen, PageStack pages);

        /** show under the name the result wait action calls it by. */
        public final void start(GameScreen game, BooleanState pausable, PlayScreen playScreen, PageStack pages) {
            show(game, pausable, playScreen, pages);
        }
    }
}
