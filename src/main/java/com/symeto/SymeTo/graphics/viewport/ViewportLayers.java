package com.symeto.SymeTo.graphics.viewport;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.ViewportSize;

/** The draw order of what the viewport shows (viewport.layers). */
public final class ViewportLayers
{
   /**
    * Draws actor last among the objects of its depth: it is taken out of its stage's bucket for
    * that depth and put back at the end. An actor not filed there is left as it is; the view size
    * is not needed to reorder.
    */
   public final void bringToFront(Bullet2 actor, ViewportSize view)
   {
      if (actor == null || actor.stage == null) return;
      com.badlogic.gdx.utils.a_2<Bullet2> bucket = actor.stage.objectManager.activeBuckets.c(actor.depth);
      if (bucket != null && bucket.c(actor, true))
      {
         bucket.a(actor);
      }
   }
}
