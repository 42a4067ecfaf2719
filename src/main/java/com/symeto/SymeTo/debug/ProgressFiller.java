/*
 * Update attached by ProgressTask to the active character: the distance moved between updates is
 * summed, the tip's anchorTarget follows the sum as a fraction of 500, and once the sum passes 500
 * the tip is finished and stop is called.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.ui.TutorialTipWindow;

// Fills the tip's progress with the distance the active character has travelled.
final class ProgressFiller extends TextStyle {
    private ProgressTask task;
    private Vector2 lastPosition;
    private float elapsed;
    private float duration;
    private boolean first;

    ProgressFiller(ProgressTask task, Vector2 lastPosition) {
        this.elapsed = 0.0f;
        this.duration = 500.0f;
        this.first = true;
        this.task = task;
        this.lastPosition = lastPosition;
    }

    @Override
    public final void update() {
        // The first update only records the start position; without it the first step would be
        // measured from the zero vector ProgressTask passes in.
        if (this.first) {
            this.first = false;
            this.lastPosition.a(this.task.screen.gameWorld.activeCharacter.worldPosition);
            return;
        }
        this.elapsed = (float) (this.elapsed + ReflectionCalculator.vectorDistance(this.task.screen.gameWorld.activeCharacter.worldPosition, this.lastPosition));
        this.lastPosition.a(this.task.screen.gameWorld.activeCharacter.worldPosition);
        TutorialTipWindow tip = this.task.tip;
        // Capped at 1: after 300 travelled the target is 0.6, and at 600 it stays 1 while the
        // check below finishes the tip.
        float fraction = Math.min(this.elapsed / this.duration, 1.0f);
        tip.anchorTarget.targetValue = fraction;
        if (this.elapsed > this.duration) {
            this.task.tip.finish();
            stop();
        }
    }
}
