package com.symeto.SymeTo.action.task;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * The name the bomb and spell scripts give a {@link SpawnTask}; they always write the body as
 * execute(), run on each bind.
 */
public abstract class Task extends SpawnTask {

    @Override
    public abstract void execute();
}
