package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

/**
 * Pool of RingEffect objects. obtain initializes each one with the caller's context, then sets the
 * stage.
 */
public final class CircleFactory extends ReferencedPool {
   private final GameScreen context;

   public CircleFactory(GameScreen context) {
      super(5000, RingEffect.class);
      this.context = context;
   }

   public final RingEffect obtain(GameScreen context, GameStage stage) {
      RingEffect particle = (RingEffect)super.obtain3();
      particle.initialize(context);
      particle.stage = stage;
      return particle;
   }

   /**
    * Must return RingEffect because obtain casts to it. Uses the constructor's context.
    */
   @Override
   public final Poolable newObject2() {
      return new RingEffect(this, this.context);
   }

   /** The content's names for obtain. */
   public final RingEffect create(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final RingEffect build(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final RingEffect pool(GameScreen context, GameStage stage) { return obtain(context, stage); }

   /** A ring bound to the game and stage (ringFactory.forStage(game, stage).create(options)), as obtain. */
   public final RingEffect forStage(GameScreen context, GameStage stage) { return obtain(context, stage); }

   /** obtain under the pattern3 fairies' name (ringShots.get(game, stage)). */
   public final RingEffect get(GameScreen context, GameStage stage) { return obtain(context, stage); }
}
