/*
 * A staged transition that pauses the stack until a tutorial step's handler reports completion. It
 * records the PlayScreen passed to play, then hands the handler a BooleanState together with that
 * screen. The owner advances once the state is observed as enabled.
 */
package com.symeto.SymeTo.ui.transition;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.tutorial.TutorialStep;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.GameScreen;

import java.util.Observable;
import java.util.Observer;

public final class ResultWaitAction extends StackedTransition {

    private GameScreen game;
    private PageStack screen;
    private TutorialStep effects;
    private PlayScreen outcome;

    public ResultWaitAction(GameScreen game, PageStack screen, TutorialStep effects) {
        super(screen, null);
        this.game = game;
        this.screen = screen;
        this.effects = effects;
    }

    @Override
    public final void play(boolean animate, PlayScreen playScreen) {
        // Captured ahead of super.play so outcome is available to performAction when the handler
        // is started.
        outcome = playScreen;
        super.play(animate, playScreen);
    }

    @Override
    final void performAction() {
        // The state starts false, and the observer ignores notifications while enabled is still
        // false; advancing needs the handler to turn it true.
        final BooleanState state = new BooleanState(false);
        // self is just this, kept so the anonymous Observer can reach owner without an outer-class
        // qualifier.
        final ResultWaitAction self = this;
        state.addObserver(new Observer() {
            @Override
            public final void update(Observable observable, Object arg) {
                if (!state.enabled) {
                    return;
                }
                self.owner.advance();
            }
        });
        effects.handler.start(game, state, outcome, screen);
    }
}
