/*
 * Raises the threshold uniform in two back-to-back ramps of rampStart and rampEnd frames, 20 each.
 * strengthA is Interpolation.e applied over 0 to 0.55 during frames 0 to 20, strengthB the same
 * during frames 20 to 40, and begin writes their sum. Each ramp plays its sound once, on the first
 * step where its strength exceeds 0. Once the frame count passes 40, each step calls finish so the
 * listeners run. reset clears both start flags so the sounds can play on the next run.
 */
package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.GameScreen;

public final class ToggleAnimation extends TimedAnimation {
    private final m shader;
    public SoundPlayer onStart;
    public SoundPlayer onEnd;
    private final float smoothness;
    private final int duration;
    private final int rampStart;
    private final int rampEnd;
    private final int delay;
    private float strengthA;
    private float strengthB;
    private boolean startedA;
    private boolean startedB;

    public ToggleAnimation(GameScreen screen, m shader, AnimationGroup group) {
        super(screen.loader.shaders.thresholdShader, group);
        this.shader = shader;
        this.smoothness = 0.1F;
        this.duration = 0;
        this.rampStart = 20;
        this.rampEnd = 20;
        this.delay = 0;
        this.strengthA = 0.0F;
        this.strengthB = 0.0F;
        this.startedA = false;
        this.startedB = false;
    }

    @Override
    public final void step() {
        // Math.min caps progress at 1, so strengthA holds its end value from frame 20 on.
        float progressA = Math.min((float)this.getFrames() / (float)this.rampStart, 1.0F);
        this.strengthA = Interpolation.e.apply(0.0F, 0.55F, progressA);
        // Example: frame 30 gives max(30 - 20, 0) / 20 = 0.5; before frame 20 the max keeps
        // progressB at 0.
        float progressB = Math.min((float)Math.max(this.getFrames() - this.rampStart, 0) / (float)this.rampEnd, 1.0F);
        this.strengthB = Interpolation.e.apply(0.0F, 0.55F, progressB);
        if (this.strengthA > 0.0F && !this.startedA) {
            this.startedA = true;
            // onStart and onEnd are public and may stay null, and then that ramp starts without a
            // sound.
            if (this.onStart != null) {
                this.onStart.play(true);
            }
        }

        if (this.strengthB > 0.0F && !this.startedB) {
            this.startedB = true;
            if (this.onEnd != null) {
                this.onEnd.play(true);
            }
        }

        if (this.getFrames() > this.rampStart + this.rampEnd) {
            this.finish();
        }

    }

    /** The fade the caller has switched on (active) runs onDone once it has finished. */
    public final void fadeIn(Runnable onDone) {
        addListener(onDone);
    }

    @Override
    public final void reset() {
        super.reset();
        this.startedA = false;
        this.startedB = false;
    }

    @Override
    public final void begin() {
        this.frameBuffer.b();
        this.frameBuffer.setUniformf("smoothness", this.smoothness);
        this.frameBuffer.setUniformf("threshold", this.strengthA + this.strengthB);
    }

    @Override
    public final void end() {
        // Bind the mask texture on texture unit 1, then switch back to unit 0.
        com.badlogic.gdx.i.h.a(33985);
        this.shader.c();
        com.badlogic.gdx.i.h.a(33984);
    }
}
