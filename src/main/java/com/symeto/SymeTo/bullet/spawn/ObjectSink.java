package com.symeto.SymeTo.bullet.spawn;

import com.symeto.SymeTo.bullet.Bullet2;

/**
 * Receives each spawned bullet; the implementation decides where it is stored.
 */
public interface ObjectSink {

    void accept(Bullet2 spawn);

    /** accept under the bosses' name. */
    default void add(Bullet2 spawn) {
        accept(spawn);
    }

}
