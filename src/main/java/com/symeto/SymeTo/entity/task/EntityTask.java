package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * A {@link PooledTask} under the name the entity scripts use: dispatch(Bullet2) is run on each
 * entity it is handed, and what it makes is passed on with accept (add).
 */
public abstract class EntityTask extends PooledTask {
}
