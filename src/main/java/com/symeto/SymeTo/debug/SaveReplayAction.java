/*
 * Same flow as PauseAction, but for the lose window: the screen's tutorialNav is pushed onto the
 * tap blocker and shown, onClose gets a SaveReplayCallback, and onSaved gets an inline Runnable
 * that marks loseWindowPanel's save-replay button as saved.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.i;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ResultPanel;

final class SaveReplayAction extends Action {
    final GameScreen screen;

    SaveReplayAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.tapBlocker.push(this.screen.tutorialNav);
        this.screen.tutorialNav.show();
        this.screen.tutorialNav.onClose = new SaveReplayCallback(this);
        final SaveReplayAction saveReplayAction = this;
        this.screen.tutorialNav.onSaved = new Runnable() {
            private SaveReplayAction action;

            {
                this.action = saveReplayAction;
            }

            @Override
            public final void run() {
                // The saved label uses smallFont and the panel's strings, where PauseAction's uses
                // headerFont and bundle; the button is set busy and untouchable, and its saved
                // flag is set.
                ResultPanel resultPanel = this.action.screen.loseWindowPanel;
                resultPanel.saveReplayButton.setBusy(true);
                resultPanel.saveReplayButton.add(new h(resultPanel.strings.a("window-savedReplay"), new h.a_2(resultPanel.game.loader.fonts.smallFont, Color.c)));
                resultPanel.saveReplayButton.setTouchable(i.disabled);
                resultPanel.saveReplayButton.saved = true;
            }
        };
    }
}
