/*
 * Sweeps the threshold uniform between 0 and offset + 1 over durationFrames frames, or the other
 * way when reversed, then calls finish so the added listeners run. Frames come from
 * TimedAnimation, which counts only updates made while active. start sets the sweep up but leaves
 * that count alone, so reset restarts it. begin writes the latest value as threshold, with offset
 * as smoothness.
 */
package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.Interpolation;

public final class SweepAnimation extends TimedAnimation {
    private final m shader;
    private int frameCount;
    private int durationFrames;
    private boolean started;
    private boolean reversed;
    private float value;
    private float offset;

    public SweepAnimation(ShaderProgram frameBuffer, m shader, AnimationGroup group) {
        super(frameBuffer, group);
        this.shader = shader;
        this.value = 0.0F;
    }

    public final void start(int durationFrames, float offset, boolean reversed) {
        this.offset = offset;
        this.frameCount = 0;
        this.durationFrames = durationFrames;
        this.reversed = reversed;
        this.started = false;
    }

    /** Sets the sweep up under the name the level tab calls: the same as start. */
    public final void configure(int durationFrames, float offset, boolean reversed) {
        start(durationFrames, offset, reversed);
    }

    @Override
    public final void step() {
        // Example: with durationFrames 60, frame 30 gives progress 0.5, passed with 0 and offset +
        // 1 to Interpolation.d.
        if (this.getFrames() <= this.durationFrames) {
            float progress = (float)this.getFrames() / (float)this.durationFrames;
            if (this.reversed) {
                this.value = Interpolation.d.apply(this.offset + 1.0F, 0.0F, progress);
            } else {
                this.value = Interpolation.d.apply(0.0F, this.offset + 1.0F, progress);
            }

            if (this.value > 0.0F && !this.started) {
                this.started = true;
            }
        } else if (this.getFrames() > this.durationFrames) {
            this.finish();
        }

    }

    @Override
    public final void reset() {
        super.reset();
        // Clears started so the next run records its first value above 0 again.
        this.started = false;
    }

    @Override
    public final void begin() {
        this.frameBuffer.b();
        this.frameBuffer.setUniformf("smoothness", this.offset);
        this.frameBuffer.setUniformf("threshold", this.value);
    }

    @Override
    public final void end() {
        // Bind the mask texture on texture unit 1, then switch back to unit 0.
        com.badlogic.gdx.i.h.a(33985);
        this.shader.c();
        com.badlogic.gdx.i.h.a(33984);
    }
}
