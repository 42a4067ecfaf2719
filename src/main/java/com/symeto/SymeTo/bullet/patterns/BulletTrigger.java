package com.symeto.SymeTo.bullet.patterns;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * A pooled task fired for the bullet it is bound to, with the index it was bound under (its
 * value): onTrigger(source) adds what is spawned at that bullet.
 */
public abstract class BulletTrigger extends PooledTask {

    @Override
    public final void dispatch(Bullet2 parent) {
        onTrigger(parent);
    }

    /** The index the trigger was bound under. */
    public final int getIndex() {
        return getValue();
    }

    public abstract void onTrigger(Bullet2 source);
}
