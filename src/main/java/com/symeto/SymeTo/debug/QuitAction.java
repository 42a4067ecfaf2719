/*
 * Value listener that, on receiving a GameStage, sets the screen's paused flag, calls the game's
 * fadeOutThen with 30 and a null follow-up, and starts a FADE transition whose QuitCallback starts
 * a stage.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.callback.ValueListener;
import com.symeto.SymeTo.screens.Transition;

final class QuitAction extends ValueListener {
    final GameScreen screen;

    QuitAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onValue(GameStage stage) {
        this.screen.paused = true;
        this.screen.game.fadeOutThen(30, Interpolation.d, null);
        this.screen.transitionTo(Transition.Kind.FADE, new QuitCallback(this));
    }
}
