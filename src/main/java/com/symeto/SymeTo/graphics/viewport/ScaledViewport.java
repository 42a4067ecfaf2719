/*
 * Sets the fields c and b from the stored bounds, then hands off to the library update. With the
 * forceGameStageWidth setting on, both are copied straight from the bounds; otherwise b is derived
 * from the screen's height-to-width ratio. setBounds must have supplied the bounds before the
 * first update.
 */
package com.symeto.SymeTo.graphics.viewport;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.af.a.PannableCamera;
import com.symeto.SymeTo.debug.ViewportSize;

public final class ScaledViewport extends CameraViewport
{
   private SettingsManager settings;

   public ScaledViewport(PannableCamera camera, SettingsManager store)
   {
      super(camera);
      settings = store;
   }

   public ScaledViewport(SettingsManager store)
   {
      settings = store;
      setBounds(new ViewportSize());
   }

   @Override public final void a(int screenWidth, int screenHeight, boolean centerCamera)
   {
      if (settings.forceGameStageWidth.enabled)
      {
         c = bounds.width;
         b = bounds.height;
      }
      else
      {
         c = bounds.width;
         // For example, a 1080x1920 screen gives 1920/1080 ≈ 1.78, which lands in the 16:9 branch
         // and caps b at 0.5625 of the bounds width.
         float aspectRatio = (float) screenHeight / screenWidth;
         // Up to 4:3
         if (aspectRatio <= 1.3333334f)
         {
            b = Math.min(bounds.width * 0.75f, bounds.height);
         }
         // Up to 16:9
         else if (aspectRatio <= 1.7777778f)
         {
            b = Math.min(bounds.width * screenWidth / screenHeight, bounds.height);
         }
         // Up to 13:6
         else if (aspectRatio <= 2.1666667f)
         {
            b = Math.min(bounds.width * screenWidth / screenHeight, bounds.height);
         }
         // Taller screens are fixed at 6:13
         else b = bounds.width * 0.46153846f;
      }
      // Passes true, so the camera is recentred whatever centerCamera was.
      super.a(screenWidth, screenHeight, true);
   }
}
