package com.symeto.SymeTo.event;

import com.symeto.SymeTo.bullet.TransformActor;

/**
 * Told when an actor is removed from the stage (EnemyBase.addRemovalListener); the listener checks
 * itself whether the removed actor is the one it watches.
 */
public abstract class RemovalListener {
    public abstract void onRemoved(TransformActor removed);
}
