package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;

/**
 * Objects collected while a pattern runs (shooters, targets), which later tasks go through in the
 * order they were added.
 */
public final class EntityList extends a_2<Bullet2> {
    /** Appends the object. */
    public final void add(Bullet2 entity) {
        a(entity);
    }
}
