/*
 * Frame entry that can be pooled. t_ sets frame to 0, calls reset on each EventSpawner in events
 * and then calls f on events. reset hands the entry back to its CommentPool, whose obtain sets
 * frame again.
 */
package com.symeto.SymeTo.sound.scheduler;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.FrameScheduler;

import java.util.Iterator;

public final class PooledCommentGroup extends FrameScheduler.FrameEntry implements ad.a_2, Poolable {
    private CommentPool pool;

    public PooledCommentGroup(final CommentPool pool) {
        this.pool = pool;
    }

    @Override
    public final void t_() {
        // 0 is only a placeholder; CommentPool.obtain writes the real frame on the next hand-out.
        this.frame = 0;
        final Iterator iterator = this.events.j();
        // Each spawner is reset while still in events; f is called only after the loop.
        while (iterator.hasNext()) {
            ((EventSpawner) iterator.next()).reset();
        }
        this.events.f();
    }

    @Override
    public final void reset() {
        pool.freeItem(this);
    }
}
