/*
 * Pools BurstShot objects. obtain takes one through obtain3, initializes it with the caller's game
 * screen and sets its stage. create, get and forStage are names for obtain. newObject2 makes new
 * shots tied to this pool and the constructor's screen.
 */
package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

public final class SimpleTextFactory extends ReferencedPool {
   private final GameScreen context;

   public SimpleTextFactory(GameScreen context) {
      super(5000, BurstShot.class);
      this.context = context;
   }

   public final BurstShot obtain(GameScreen context, GameStage stage) {
      BurstShot particle = (BurstShot)super.obtain3();
      // Initialization and the stage assignment run on every obtain, so a recycled shot carries
      // the caller's screen and stage.
      particle.initialize(context);
      particle.stage = stage;
      return particle;
   }

   @Override
   public final Poolable newObject2() {
      return new BurstShot(this, this.context);
   }

   /** The content's name for obtain. */
   public final BurstShot create(GameScreen context, GameStage stage) { return obtain(context, stage); }

   /** obtain under the pattern5 shooters' name (burstShots.get(game, stage)). */
   public final BurstShot get(GameScreen context, GameStage stage) { return obtain(context, stage); }


   /** obtain, under the name the spell patterns use. */
   public final BurstShot forStage(GameScreen context, GameStage stage) { return obtain(context, stage); }
}
