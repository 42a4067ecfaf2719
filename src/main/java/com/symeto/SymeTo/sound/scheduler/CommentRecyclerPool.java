/*
 * Pool of PooledComment schedulers with a capacity argument of 10000. Each new comment is built
 * with this pool and the screen given to the constructor. obtain, obtain2 and create all return
 * the base obtain result, cast to PooledComment.
 */
package com.symeto.SymeTo.sound.scheduler;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class CommentRecyclerPool extends ObjectPool {
    private GameScreen owner;

    public final PooledComment obtain2() {
        return (PooledComment) super.obtain();
    }

    /** Callers' name for obtain2. */
    public final PooledComment create() { return obtain2(); }

    public CommentRecyclerPool(final GameScreen screen) {
        super(10000);
        this.owner = screen;
    }

    @Override
    public final Poolable newObject2() {
        // Every comment gets the same owner screen, which is passed on to the FrameScheduler
        // constructor.
        return new PooledComment(this, owner);
    }

    @Override
    public final Object obtain() {
        // A wrong type from the base pool fails here with a ClassCastException.
        return (PooledComment) super.obtain();
    }
}
