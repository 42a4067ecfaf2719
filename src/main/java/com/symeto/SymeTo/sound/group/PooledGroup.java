/*
 * Event group that can be pooled. Between uses, t_ resets every TimelineEvent still in active and
 * then calls f on both active and removed. The group gives itself back by two routes: reset goes
 * through the pool's freeItem and release through its free.
 */
package com.symeto.SymeTo.sound.group;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.timeline.EventGroup;
import com.symeto.SymeTo.timeline.TimelineEvent;

import java.util.Iterator;

public final class PooledGroup extends EventGroup implements ad.a_2, Poolable {
    private GroupPool pool;

    public PooledGroup(final GroupPool pool) {
        super();
        this.pool = pool;
    }

    @Override
    public final void t_() {
        // Events are reset while still in active; f is called on the lists only after the loop
        // ends.
        final Iterator iterator = this.active.j();
        while (iterator.hasNext()) {
            ((TimelineEvent) iterator.next()).reset();
        }
        this.active.f();
        this.removed.f();
    }

    @Override
    public final void reset() {
        // reset does not reset state itself; it passes the group to pool.freeItem, while release
        // below uses pool.free.
        pool.freeItem(this);
    }

    public final void release() {
        pool.free(this);
    }
}
