package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public abstract class TimedAnimation extends Animation {
    private int frames = 0;
    public boolean active = false;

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

    /**
     * step sees the count from before this frame. Frames only advance while active, but step runs
     * regardless.
     */
    @Override
    public final void update() {
        this.step();
        if (this.active) {
            ++this.frames;
        }

    }
}
