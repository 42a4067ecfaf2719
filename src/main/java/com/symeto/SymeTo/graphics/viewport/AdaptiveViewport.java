package com.symeto.SymeTo.graphics.viewport;

public final class AdaptiveViewport extends com.badlogic.gdx.utils.c.b_2
{
   private com.badlogic.gdx.utils.c.d screen;

   public AdaptiveViewport(com.badlogic.gdx.utils.c.d screen)
   {
      super(0f, 0f);
      this.screen = screen;
      computeWorldSize();
   }

   @Override public final void a(int screenWidth, int screenHeight, boolean centerCamera)
   {
      computeWorldSize();
      // Sizes are recomputed before delegating, and centerCamera is always forced to true.
      super.a(screenWidth, screenHeight, true);
   }

   /** Calculates the bounds of the world size by the specified maximum and minimum aspect ratios.
    * Maximum ratio is for the width, and minimum for the height. */
   private void computeWorldSize()
   {
      float ratio = screen.c / screen.b;
      // The widest aspect ratio supported
      float CONST_MAX = 13f/6f;
      // Ratios above 3/2 are capped at 13/6: ratio 2.4 gives 640 * 13/6 ≈ 1386.7, and ratio 1.2
      // gives 960.
      if (ratio > 3/2f)
      {
         c = 640f * (ratio > CONST_MAX ? CONST_MAX : ratio);
      }
      else c = 640f * (3/2f);

      // Below 3/2 the ratio is inverted and capped at 3/4: ratio 1.0 gives 720, and 1.4 gives
      // about 685.7.
      if (ratio < 3/2f)
      {
         ratio = 1f / ratio;
         float CONST_MIN = 3/4f;
         b = 960f * (ratio > CONST_MIN ? CONST_MIN : ratio);
      }
      else b = 640f;
   }
}
