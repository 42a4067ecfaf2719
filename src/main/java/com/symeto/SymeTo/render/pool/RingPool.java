/*
 * Hands out pooled BulletLayerBase layers: obtain takes one from the base pool through obtain3 and
 * binds it to the caller's screen and stage, while newObject2 builds each new layer around the
 * screen given at construction.
 */
package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class RingPool extends ReferencedPool<BulletLayerBase> {
    /**
     * Binds the screen argument, then attaches the stage through setStage; owner is used only by
     * newObject2.
     */
    public final BulletLayerBase obtain(GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        BulletLayerBase layer = super.obtain3();
        layer.bindGame(screen);
        layer.setStage(stage);
        return layer;
    }

    private final GameScreen owner;

    public RingPool(GameScreen screen) {
        // 300 and the element class go to ReferencedPool; nothing in this class reads them again.
        super(300, BulletLayerBase.class);
        this.owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        return new BulletLayerBase(this, this.owner);
    }
}
