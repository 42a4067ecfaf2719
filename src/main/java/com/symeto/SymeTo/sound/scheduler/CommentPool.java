/*
 * Pool of PooledCommentGroup entries with a capacity argument of 15000; obtain(int) stamps the
 * requested frame on each group it hands out.
 */
package com.symeto.SymeTo.sound.scheduler;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class CommentPool extends ObjectPool {
    public final PooledCommentGroup obtain(int frame) {
        final PooledCommentGroup group = (PooledCommentGroup) super.obtain();
        // A reused group had frame set to 0 by its t_, so it needs this frame on every obtain.
        group.frame = frame;
        
        return group;
    }

    public CommentPool() {
        super(15000);
    }

    @Override
    public final Poolable newObject2() {
        return new PooledCommentGroup(this);
    }
}
