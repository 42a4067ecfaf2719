/*
 * Lends out AimedShot objects from a ReferencedPool used as a raw type. Every public method except
 * newObject2 funnels into obtain, so they all return identically prepared shots. newObject2 builds
 * new shots with the context stored at construction, while obtain initializes them with the
 * context the caller passes, so a shot can be created for one screen and set up for another.
 */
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
   /**
    * Read only by newObject2; each obtain variant shadows it with its own context parameter.
    */
   private final GameScreen context;

   public ArcFactory(GameScreen context) {
      // 5000 and AimedShot.class are handed to ReferencedPool; this class never reads them.
      super(5000, AimedShot.class);
      this.context = context;
   }

   public final AimedShot obtain(GameScreen context, GameStage stage) {
      // With the raw base type, obtain3 gives an untyped reference, so the cast is needed; it
      // throws ClassCastException if the pool ever yields another type.
      AimedShot particle = (AimedShot)super.obtain3();
      // Uses the context argument, not the stored field, so the caller's screen governs the shot's
      // setup.
      particle.initialize(context);
      particle.stage = stage;
      return particle;
   }

   /** Callers' names for obtain; the shot's style is set by the call chained after. */
   public final AimedShot forStage(GameScreen context, GameStage stage) { return obtain(context, stage); }
   /**
    * Each of these aliases returns exactly what obtain returns for the same arguments, so any
    * change to obtain applies to all of them.
    */
   public final AimedShot create(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot get(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot pool(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot spawn(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot begin(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot acquire(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot createShot(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot basicEmitter(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot centerEmitter(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot spreadEmitter(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot sweepEmitter(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot ringShots(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot laserShots(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot createLight(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot createHeavy(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot createNeedle(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot createTrailSegment(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot primaryShot(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final AimedShot secondaryShot(GameScreen context, GameStage stage) { return obtain(context, stage); }

   /**
    * Must return AimedShot because obtain casts to it. Uses the constructor's context.
    */
   @Override
   public final Poolable newObject2() {
      // Passes this factory to the shot along with the stored context, whichever context later
      // obtain calls supply.
      return new AimedShot(this, this.context);
   }
   /**
    * One more alias of obtain, no different from the others despite standing after newObject2.
    */
   public final AimedShot forSession(GameScreen context, GameStage stage) { return obtain(context, stage); }
}
