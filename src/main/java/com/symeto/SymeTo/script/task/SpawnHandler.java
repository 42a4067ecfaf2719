package com.symeto.SymeTo.script.task;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * A pooled task run for the actor it is attached to (PooledTask under the name the spell scripts
 * use, its body written as handle(actor)): handle adds what is spawned at that actor.
 */
public abstract class SpawnHandler extends PooledTask {

    @Override
    public final void dispatch(Bullet2 parent) {
        // The handlers read a TransformActor (position, muzzle anchor); the pooled bullets reach
        // them through the Object view, and any other parent spawns nothing.
        Object actor = parent;
        if (actor instanceof TransformActor) {
            handle((TransformActor) actor);
        }
    }

    /** Adds what is spawned for actor. */
    public abstract void handle(TransformActor actor);
}
