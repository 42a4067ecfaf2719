package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public abstract class TimedAnimation extends Animation {
    private int frames = 0;
    public boolean active = false;
    /** active under the other callers' names, kept in step with it on each update. */
    public boolean enabled = false;
    public boolean playing = false;
    private boolean lastActive = false;

    public TimedAnimation(ShaderProgram frameBuffer, AnimationGroup group) {
        super(frameBuffer, group);
    }

    public final int getFrames() {
        return this.frames;
    }

    public abstract void step();

    public void reset() {
        this.frames = 0;
    }

    /** Restarts the timing from frame 0, as reset does. */
    public final void start() {
        reset();
    }

    /**
     * step sees the count from before this frame. Frames only advance while active, but step runs
     * regardless.
     */
    @Override
    public final void update() {
        // Whichever of the three names was set since the last update decides.
        boolean value = this.active != this.lastActive ? this.active
                : this.enabled != this.lastActive ? this.enabled
                : this.playing != this.lastActive ? this.playing : this.lastActive;
        this.active = this.enabled = this.playing = this.lastActive = value;
        this.step();
        if (this.active) {
            ++this.frames;
        }

    }
}
