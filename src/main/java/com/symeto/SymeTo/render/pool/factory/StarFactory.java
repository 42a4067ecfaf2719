package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.effects.ScaledBurstEffect;

/**
 * Pool of ScaledBurstEffect objects. obtain initializes each one with the caller's context, then
 * sets the stage.
 */
public final class StarFactory extends ReferencedPool {
   private final GameScreen context;

   public StarFactory(GameScreen context) {
      super(1000, ScaledBurstEffect.class);
      this.context = context;
   }

   public final ScaledBurstEffect obtain(GameScreen context, GameStage stage) {
      ScaledBurstEffect particle = (ScaledBurstEffect)super.obtain3();
      particle.initialize(context);
      particle.stage = stage;
      return particle;
   }

   /**
    * Must return ScaledBurstEffect, since obtain casts to it. Built with the constructor's
    * context.
    */
   @Override
   public final Poolable newObject2() {
      return new ScaledBurstEffect(this, this.context);
   }

   /** obtain under the spell patterns' name. */
   public final ScaledBurstEffect create(GameScreen context, GameStage stage) {
      return obtain(context, stage);
   }
}
