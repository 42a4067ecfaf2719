package com.symeto.SymeTo.enemy.task;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * A task an emitter runs (triggers.once, triggers.repeat): each run is told the emitter, and what
 * it spawns there (spawn) goes on the stage with it.
 */
public abstract class EmitterListener extends PooledTask {

    public abstract void onEmit(Bullet2 emitter);

    @Override
    public void dispatch(Bullet2 parent) {
        onEmit(parent);
    }
}
