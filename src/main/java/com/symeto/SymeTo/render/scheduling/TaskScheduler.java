package com.symeto.SymeTo.render.scheduling;

import com.symeto.SymeTo.sequence.task.FrameTask;

import java.util.ArrayList;

/**
 * Steps every scheduled task once per update() and drops the ones that have finished. A task
 * scheduled during update() gets its first step in the next update.
 */
public final class TaskScheduler {
    private final ArrayList<FrameTask> tasks = new ArrayList<>();

    public final void schedule(FrameTask task) {
        this.tasks.add(task);
    }

    public final void update() {
        // A step may schedule tasks or clear the scheduler, so the tasks present at the start are
        // walked from a copy, skipping any that a step has cleared.
        for (FrameTask task : new ArrayList<>(this.tasks)) {
            if (!task.isFinished() && this.tasks.contains(task)) {
                task.step();
            }
        }
        this.tasks.removeIf(FrameTask::isFinished);
    }

    public final void clear() {
        this.tasks.clear();
    }
}
