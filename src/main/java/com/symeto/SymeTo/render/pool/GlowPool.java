/*
 * Hands out pooled GatedActor instances: newObject2 builds each new one with this pool and the
 * constructing screen, and obtain readies each one it hands out for a given stage.
 */
package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.bullet.GatedActor;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class GlowPool extends ReferencedPool<GatedActor> {
    private final GameScreen owner;

    /**
     * Binds the screen argument, not owner, then sets the stage directly on the actor.
     */
    public final GatedActor obtain(GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        GatedActor actor = super.obtain3();
        actor.bindGame(screen);
        // Assigned on every obtain, so an actor taken from the pool never keeps the stage from its
        // previous use.
        actor.stage = stage;
        return actor;
    }

    public GlowPool(GameScreen screen) {
        super(50, GatedActor.class);
        this.owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        return new GatedActor(this, this.owner);
    }
}
