package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.Bullet2;

/**
 * An {@link EntityTask} whose body is written as handle(entity): it runs for each entity the task
 * is dispatched on, and spawns what it makes.
 */
public abstract class EntityHandler extends EntityTask {
    @Override
    public void dispatch(Bullet2 entity) {
        handle(entity);
    }

    public void handle(Bullet2 entity) {
    }
}
