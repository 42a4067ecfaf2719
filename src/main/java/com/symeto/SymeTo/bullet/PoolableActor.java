/*
 * Counts references to an actor that came from a pool: the first acquire registers it with the
 * pool as active, the release that brings the count back to zero takes it out, and reset hands it
 * back to the pool for reuse. An actor built without a pool ignores all three calls. The removed
 * flag is set by remove and cleared by t_.
 */
package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public abstract class PoolableActor implements ad.a_2, Poolable {
    private static int _LiveActor;
    private ReferencedPool pool;
    /**
     * Number of acquire calls not yet matched by release; only the steps from 0 to 1 and from 1 to
     * 0 touch the pool.
     */
    private int refCount;
    public boolean removed;

    public PoolableActor() {
        this.removed = false;
    }

    public PoolableActor(ReferencedPool pool) {
        this.pool = pool;
        this.removed = false;
        boolean flag = GameConstants.traceEnabled;
        flag = GameConstants.traceEnabled;
        flag = GameConstants.logEnabled;
    }

    public final void acquire() {
        if(this.pool != null) {
            boolean traced = GameConstants.traceEnabled;
            ++this.refCount;
            if(this.refCount == 1) {
                this.pool.addActive(this);
            }
        }

    }

    public final void release() {
        if(this.pool != null) {
            boolean traced = GameConstants.traceEnabled;
            --this.refCount;
            if(this.refCount == 0) {
                this.pool.removeActive(this);
            }
        }

    }

    public final boolean isPooled() {
        return this.pool != null;
    }

    public void remove() {
        this.removed = true;
    }

    /** As acquire and release, only an actor taken from a pool goes back to it. */
    @Override
    public final void reset() {
        if(this.pool != null) {
            this.pool.recycle(this);
        }
    }

    public void bindGame(GameScreen screen) {
    }

    @Override
    public void t_() {
        this.removed = false;
    }

    /** Cleared with removed at the end of the entity classes' reset (their update). */
    public boolean reset;
}
