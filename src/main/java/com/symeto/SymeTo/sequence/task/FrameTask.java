package com.symeto.SymeTo.sequence.task;

/**
 * A task that runs one step per frame once it is scheduled, until it calls finish().
 */
public abstract class FrameTask {
    private boolean finished = false;

    public abstract void step();

    /**
     * Stops the task. The scheduler drops it before the next frame's step.
     */
    public final void finish() {
        this.finished = true;
    }

    public final boolean isFinished() {
        return this.finished;
    }
}
