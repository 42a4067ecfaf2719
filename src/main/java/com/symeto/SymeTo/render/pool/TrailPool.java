/*
 * Pools ScorePopup actors for a screen: obtain takes one through ReferencedPool.obtain3, which
 * records it as handed out, then calls bindGame with the caller's screen and show with the
 * position, score, plum and boss flag. New popups are built with the constructor's screen, and
 * createPopup only forwards to obtain.
 */
package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.popup.ScorePopup;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class TrailPool extends ReferencedPool<ScorePopup> {
    public final ScorePopup obtain(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final Vector2 vector, final int score, final int plum, final boolean boss) {
        ScorePopup popup = super.obtain3();
        popup.bindGame(screen);
        popup.show(vector, stage, score, plum, boss);
        
        return popup;
    }

    private final GameScreen owner;

    public TrailPool(GameScreen screen) {
        // 100 is the initial capacity handed to ObjectPool, and the pool gets the name
        // "ReferencedObjectsPool ScorePopup".
        super(100, ScorePopup.class);
        this.owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        return new ScorePopup(this, this.owner);
    }

    /** The actions' name for obtain. */
    public final ScorePopup createPopup(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final Vector2 vector, final int score, final int plum, final boolean boss) {
        return obtain(screen, stage, vector, score, plum, boss);
    }
}
