/*
 * Starts distance tracking for a tip: each run creates a fresh zero vector and attaches a new
 * ProgressFiller to the active character, so every run gets its own elapsed total and start
 * position.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.ui.TutorialTipWindow;

final class ProgressTask implements Runnable {
    final GameScreen screen;
    final TutorialTipWindow tip;

    ProgressTask(GameScreen screen, TutorialTipWindow tip) {
        this.screen = screen;
        this.tip = tip;
    }

    @Override
    public final void run() {
        final Vector2 lastPosition = new Vector2();
        this.screen.gameWorld.activeCharacter.addUpdate(new ProgressFiller(this, lastPosition));
    }
}
