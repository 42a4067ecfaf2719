package com.symeto.SymeTo.sound.pool;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;

/**
 * Pooled item that remembers which ClassedPool it came from.
 */
public final class PooledItem<T> extends com.badlogic.gdx.utils.a_2<T> implements ad.a_2, Poolable {
    private ClassedPool<T> owner;

    public PooledItem(ClassedPool<T> owner) {
        this.owner = owner;
    }

    /**
     * reset gives the item back to its owning pool instead of clearing it here.
     */
    // The pool resets this object through Poolable, named t_ in the renamed library.
    public void t_() {
        reset();
    }

    @Override
    public final void reset() {
        this.owner.free(this);
    }

    @Override
    public final void onReset() {
        f();
    }

    /** Adds one item at the end (the list's single-item add). */
    public final void add(T item) {
        a(item);
    }
}
