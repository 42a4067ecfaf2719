/*
 * Raises the screen fade's dim level to 1 over 30 step() calls, then finishes. The start level is
 * read on the first step, not at construction, so a dim that is still moving carries on from where
 * it stands.
 */
package com.symeto;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.sequence.task.FrameTask;

final class FadeInTask extends FrameTask {
    private GameScreen screen;
    private int frames;
    private Interpolation interpolation;
    private int elapsed = 1;
    private float startValue = 0.0F;

    FadeInTask(GameScreen screen, Interpolation interpolation) {
        this.screen = screen;
        this.frames = 30;
        this.interpolation = interpolation;
    }

    @Override
    public final void step() {
        if(this.elapsed == 1) {
            this.startValue = this.screen.loader.screenFade.dimLevel.value;
        }

        // elapsed starts at 1, so progress runs from 1/30 to 30/30.
        float progress = (float)this.elapsed / (float)this.frames;
        float value = this.interpolation.apply(this.startValue, 1.0F, progress);
        this.screen.loader.screenFade.setDim(value);
        if(this.elapsed == this.frames) {
            this.finish();
        }

        ++this.elapsed;
    }
}
