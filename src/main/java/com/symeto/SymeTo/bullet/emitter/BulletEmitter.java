package com.symeto.SymeTo.bullet.emitter;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * A {@link PooledTask} whose parent must be a {@link Bullet}: the body is written as
 * dispatch(Bullet) and hands what it builds to accept.
 */
public abstract class BulletEmitter extends PooledTask {

    @Override
    public final void dispatch(Bullet2 parent) {
        if (!(parent instanceof Bullet)) throw new Error("Received a Object that is not a Bullet!");
        else dispatch((Bullet) parent);
    }

    public abstract void dispatch(Bullet bullet);
}
