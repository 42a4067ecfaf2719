/*
 * FrameScheduler that can be pooled. t_ clears the scheduler through reset7 and resetScheduler
 * before reuse. reset hands the comment back to the CommentRecyclerPool it was built with.
 */
package com.symeto.SymeTo.sound.scheduler;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.GameScreen;

public class PooledComment extends FrameScheduler implements ad.a_2, Poolable {
    @Override
    public final void t_() {
        this.reset7();
    }

    private CommentRecyclerPool pool;

    public PooledComment(final CommentRecyclerPool pool, final GameScreen screen) {
        super(screen);
        this.pool = pool;
    }

    @Override
    public final void reset() {
        // reset releases the object to the pool rather than clearing state; the clearing happens
        // in t_.
        pool.freeItem(this);
    }

    /** Returns the scheduler to its constructor state before the comment is reused. */
    private void reset7() {
        resetScheduler();
    }
}
