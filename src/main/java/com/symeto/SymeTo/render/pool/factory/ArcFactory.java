package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Pool of AimedShot objects. obtain initializes each one with the caller's context, then sets the
 * stage.
 */
public final class ArcFactory extends ReferencedPool {
   private final GameScreen context;

   public ArcFactory(GameScreen context) {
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
