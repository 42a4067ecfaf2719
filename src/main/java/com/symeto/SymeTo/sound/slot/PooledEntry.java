/*
 * Event slot that can be pooled: t_ sets event to null, and reset hands the slot back to its
 * EntryPool.
 */
package com.symeto.SymeTo.sound.slot;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.timeline.EventSlot;

public final class PooledEntry extends EventSlot implements ad.a_2, Poolable {
    private EntryPool pool;

    public PooledEntry(final EntryPool pool) {
        super();
        this.pool = pool;
    }

    @Override
    public final void t_() {
        // Clearing event keeps a slot that sits in the pool from holding on to the last event it
        // carried.
        this.event = null;
    }

    @Override
    public final void reset() {
        pool.freeItem(this);
    }
}
