package com.symeto.SymeTo.entity.task;

/**
 * A {@link SpawnTask} under the name the shooting scripts use: execute() fires the shots and hands
 * each on with add.
 */
public abstract class ShotTask extends SpawnTask {
}
