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
    /** Other names callers use for helper; the constructor points them all at the same object. */
    /** The enemies' effects (muzzle flashes and the like): the same helper. */
    public EffectFactories enemy;
    /** The spell cards' end effects (streams, sweeps): the same helper. */
    public EffectFactories spells;
    /** One color array (r, g, b, a) shared by a shot's beam, burst, sparks and debris. */
    public final float[] colors = {1f, 1f, 1f, 1f};
    public EffectFactories shots, flashes, bullets, spell, effects, emitters, effectFactory, factory, muzzle, trails, bursts, charge, flash, bossEffects, overlays, particles, shotFx, sparks, presets, spellCards, spellMaker, streams, bulletEffects, finishers, indicators, waves;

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

    /** Callers' names for obtain. */
    public final EffectActor spawn(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool) { return obtain(screen, stage, pool); }
    public final EffectActor create(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool) { return obtain(screen, stage, pool); }
    public final EffectActor createEffect(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool) { return obtain(screen, stage, pool); }
    public final EffectActor obtainEffect(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool) { return obtain(screen, stage, pool); }
    public final EffectActor spawnEffect(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool) { return obtain(screen, stage, pool); }
    /** Callers' name for obtainTimed: the long seeds the actor's random (both of a pair share one seed). */
    public final EffectActor spawn(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool, long seed) { return obtainTimed(screen, stage, pool, seed); }
    public final EffectActor obtainSeeded(GameScreen screen, com.symeto.SymeTo.debug.GameStage stage, SpritePool pool, int seed) { return obtainTimed(screen, stage, pool, seed); }

    public ImagePool(GameScreen screen) {
        super(500, EffectActor.class);
        this.gameScreen = screen;
        // The helper is built with this pool, after gameScreen is set.
        helper = new EffectFactories(this);
        shots = flashes = bullets = spell = effects = emitters = effectFactory = factory = muzzle = trails = bursts = charge = flash = bossEffects = overlays = particles = shotFx = sparks = presets = spellCards = spellMaker = streams = bulletEffects = finishers = indicators = waves = helper;
        enemy = helper;
        spells = helper;
    }
    
    @Override
    public final Poolable newObject2() {
        return new EffectActor(this, this.gameScreen);
    }
}
