/*
 * Shows a mission tab panel as a dialog over a paused game and pops the page stack once the player
 * confirms and the panel has hidden. A BooleanState shared with the panel is the completion
 * signal: the confirm callback installs a hide listener that enables it, and an observer on it
 * pops the owner. Both level tab panels are registered as refresh listeners on the mission panel
 * before its tabs are refreshed.
 */
package com.symeto.SymeTo.ui.transition;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.LevelTabPanel;
import com.symeto.SymeTo.ui.MissionTabPanel;

import java.util.Observable;
import java.util.Observer;

public final class FocusShowTransition extends StackedTransition {

    private LevelTabPanel fromActor;

    private LevelTabPanel toActor;

    private GameScreen game;

    private PageStack pageStack;

    public FocusShowTransition(GameScreen game, PageStack owner,
            LevelTabPanel fromActor, LevelTabPanel toActor) {
        // With no source page, StackedTransition.play never switches pages and simply runs
        // performAction, after its delay when coming from the parent.
        super(owner, null);

        this.game = game;
        this.pageStack = owner;
        this.fromActor = fromActor;
        this.toActor = toActor;
    }

    @Override
    public final void play(boolean forward, PlayScreen screen) {
        this.screen = screen;
        super.play(forward, screen);
    }

    /**
     * Set by play before it delegates, so performAction and the confirm callback use the screen
     * the transition is playing on.
     */
    PlayScreen screen;

    @Override
    final void performAction() {
        // the transition ends once the panel has been hidden
        final BooleanState ready = new BooleanState(false);
        ready.addObserver(new Observer() {
            @Override
            public final void update(Observable o, Object arg) {
                // Checking enabled means a notification that leaves the state false does not pop
                // the stack.
                if (ready.enabled)
                    owner.pop();
            }
        });

        final MissionTabPanel missionPanel = new MissionTabPanel(game, screen,
                null, pageStack, ready);
        missionPanel.addRefreshListener(fromActor);
        missionPanel.addRefreshListener(toActor);
        missionPanel.confirmButton.callback = new Action() {
            @Override
            public final void run() {
                // The hide listener is installed before hide is called, so hiding the panel is
                // what finally sets ready and ends the transition.
                missionPanel.hideListener = new Action() {
                    @Override
                    public final void run() {
                        ready.setEnabled(true);
                    }
                };
                screen.endPause();
                missionPanel.hide(0.25f);
            }
        };

        missionPanel.refreshTabs();
        screen.pauseGame(0.8f);
        screen.showDialog(missionPanel);
        missionPanel.show(0.25f, true);
    }
}
