package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.Bullet2;

/**
 * An {@link EntityTask} whose body is written as apply(entity): it runs for each entity the task
 * is dispatched on (ShotSpell's ShotAction, handed to lifecycle.onExpire), and spawns what it makes.
 */
public abstract class EntityAction extends EntityTask {
    @Override
    public void dispatch(Bullet2 entity) {
        apply(entity);
    }

    public void apply(Bullet2 entity) {
    }
}
