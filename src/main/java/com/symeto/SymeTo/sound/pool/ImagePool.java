package com.symeto.SymeTo.sound.pool;

import com.badlogic.gdx.math.q;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.effect.factory.EffectFactories;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameScreen;

public final class ImagePool extends ReferencedPool<EffectActor> {
    private final GameScreen gameScreen;
    public EffectFactories helper;

    /**
     * Starts hidden. stage and config both get the same GameStage, and pool3 is set on every call.
     */
    public final EffectActor obtain(GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final SpritePool pool) {
        EffectActor actor = super.obtain3();
        actor.bindGame(screen);
        actor.stage = stage;
        actor.pool3 = pool;
        actor.config = stage;
        actor.visible = false;
        
        return actor;
    }

    /**
     * Unlike obtain, this leaves visible as the reused actor had it, and offset is rebuilt from
     * duration on every call.
     */
    public final EffectActor obtainTimed(GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final SpritePool pool, final long duration) {
        EffectActor actor = super.obtain3();
        actor.bindGame(screen);
        actor.stage = stage;
        actor.pool3 = pool;
        actor.config = stage;
        actor.offset = new q(duration);
        
        return actor;
    }

    public ImagePool(GameScreen screen) {
        super(500, EffectActor.class);
        this.gameScreen = screen;
        // The helper is built with this pool, after gameScreen is set.
        helper = new EffectFactories(this);
    }
    
    @Override
    public final Poolable newObject2() {
        return new EffectActor(this, this.gameScreen);
    }
}
