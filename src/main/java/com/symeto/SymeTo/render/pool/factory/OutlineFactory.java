/*
 * Hands out pooled Bullet objects bound to a game screen and stage. obtain takes one from the
 * ReferencedPool through obtain3. newObject2 is where new Bullet instances are made, each tied to
 * this pool and to the screen given at construction. Every other Bullet-returning method is
 * another name for obtain. createTrail alone builds its object outside the pool.
 */
package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

public final class OutlineFactory extends ReferencedPool {
   private final GameScreen context;

   public OutlineFactory(GameScreen context) {
      super(300, Bullet2.class);
      this.context = context;
   }

   public final Bullet obtain(GameScreen context, GameStage stage) {
      // The cast to Bullet holds for objects made by newObject2. The screen and stage are set
      // again on each obtain, so a reused object takes the caller's, not those of its last use.
      Bullet particle = (Bullet)super.obtain3();
      particle.bindGame(context);
      particle.setStage(stage);
      return particle;
   }

   @Override
   public final Poolable newObject2() {
      // Uses the constructor's screen, not the one a later obtain passes; obtain rebinds it
      // anyway.
      return new Bullet(this, this.context);
   }

   /** Same as obtain; boss patterns call it spawn. */
   public final Bullet spawn(GameScreen context, GameStage stage) {
      return obtain(context, stage);
   }

   /** The content's names for obtain. */
   public final Bullet create(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final Bullet newAnchor(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final Bullet createBullet(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final Bullet createCompanion(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final Bullet spawnObject(GameScreen context, GameStage stage) { return obtain(context, stage); }
   public final Bullet build(GameScreen context, GameStage stage) { return obtain(context, stage); }

   /** The boss stage's pooled boss body, as create. */
   public final Bullet createBoss(GameScreen context, GameStage stage) { return create(context, stage); }

   /** A trail sprite drawn with the region given (entityFactory.createTrail(game, stage, textures.trail)). */
   public final com.symeto.SymeTo.entity.effect.Trail createTrail(GameScreen context, GameStage stage, com.badlogic.gdx.graphics.g2d.o region) {
      // Not drawn from this pool: each call makes a new Trail and sets its region.
      com.symeto.SymeTo.entity.effect.Trail trail = new com.symeto.SymeTo.entity.effect.Trail(context, stage);
      trail.setRegion(region);
      return trail;
   }

   /** Same as obtain, under the name boss9's patterns take their carriers by. */
   public final Bullet acquire(GameScreen context, GameStage stage) {
      return obtain(context, stage);
   }
}
