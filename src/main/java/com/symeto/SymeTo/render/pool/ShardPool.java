package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.bullet.layer.BulletLayer;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class ShardPool extends ReferencedPool<BulletLayer> {
    private final GameScreen owner;

    /**
     * Binds the screen passed in, not owner, which is used only when newObject2 builds a new
     * layer.
     */
    public final BulletLayer obtain(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        BulletLayer actor = super.obtain3();
        actor.bindGame(screen);
        actor.stage = stage;
        
        return actor;
    }

    public ShardPool(final GameScreen screen) {
        super(50, BulletLayer.class);
        this.owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        return new BulletLayer(this, this.owner);
    }
}
