package com.symeto.SymeTo.sequence;

import com.symeto.SymeTo.sequence.task.FrameTask;

import java.util.ArrayList;

/**
 * Tasks played one after another. current() is the first task that has not finished, or null.
 */
public final class TaskSequence {
    private final ArrayList<FrameTask> tasks = new ArrayList<>();

    public final void add(FrameTask task) {
        this.tasks.add(task);
    }

    public final FrameTask current() {
        for (FrameTask task : this.tasks) {
            if (!task.isFinished()) {
                return task;
            }
        }
        return null;
    }

    /**
     * Finishes the current task, so a scheduler running it drops it.
     */
    public final void cancel() {
        FrameTask task = current();
        if (task != null) {
            task.finish();
        }
    }

    public final void clear() {
        this.tasks.clear();
    }
}
