package com.symeto.SymeTo.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.pool.Poolable;
import com.symeto.SymeTo.pool.typed.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Pool of AimedShot objects. obtain initializes each one with the caller's context, then sets the
 * stage.
 */
public final class ParticleFactory extends ReferencedPool {
   private final GameScreen context;

   public ParticleFactory(GameScreen context) {
      super(5000, AimedShot.class);
      this.context = context;
   }

   public final AimedShot obtain(GameScreen context, GameStage stage) {
      AimedShot particle = (AimedShot)super.obtain3();
      particle.initialize(context);
      particle.stage = stage;
      return particle;
   }

   /**
    * Must return AimedShot because obtain casts to it. Uses the constructor's context.
    */
   @Override
   public final Poolable newObject2() {
      return new AimedShot(this, this.context);
   }
}
