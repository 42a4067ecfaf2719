package com.symeto.SymeTo.action.task;

import com.symeto.SymeTo.entity.task.SpawnTask;

/**
 * The name the bomb and spell scripts give a {@link SpawnTask}: an execute() body run on each bind.
 */
public abstract class Task extends SpawnTask {
}
