/*
 * Pushes the screen's tutorialNav onto the tap blocker, shows it and sets its two hooks: onClose
 * gets a PauseCallback, and onSaved gets an inline Runnable that marks the result panel's
 * save-replay button as saved.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.i;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ResultWindow;

final class PauseAction extends Action {
    final GameScreen screen;

    PauseAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.tapBlocker.push(this.screen.tutorialNav);
        this.screen.tutorialNav.show();
        this.screen.tutorialNav.onClose = new PauseCallback(this);
        final PauseAction pauseAction = this;
        this.screen.tutorialNav.onSaved = new Runnable() {
            private PauseAction action;

            {
                this.action = pauseAction;
            }

            @Override
            public final void run() {
                // Works on resultPanel, where SaveReplayAction uses loseWindowPanel: the button is
                // set busy, gets the window-savedReplay text in the header font, stops taking
                // touches and has its saved flag set.
                ResultWindow resultWindow = this.action.screen.resultPanel;
                resultWindow.saveReplayButton.setBusy(true);
                resultWindow.saveReplayButton.add(new h(resultWindow.bundle.a("window-savedReplay"), new h.a_2(resultWindow.game.loader.fonts.headerFont, Color.c)));
                resultWindow.saveReplayButton.setTouchable(i.disabled);
                resultWindow.saveReplayButton.saved = true;
            }
        };
    }
}
