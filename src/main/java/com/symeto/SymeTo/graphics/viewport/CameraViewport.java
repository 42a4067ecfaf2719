package com.symeto.SymeTo.graphics.viewport;

import com.symeto.SymeTo.af.a.PannableCamera;
import com.symeto.SymeTo.debug.ViewportSize;

/** Base class for viewports that show what the camera sees. */
public abstract class CameraViewport extends com.badlogic.gdx.utils.c.b_2
{
   public PannableCamera camera;
   protected ViewportSize bounds;

   public CameraViewport(PannableCamera cam)
   {
      super(cam);
      camera = cam;
      // The camera receives this viewport as its world size and clamps its offsets against it.
      cam.setWorldSize(this);
   }

   public CameraViewport()
   {
      super(1e3f, 1e3f);
   }

   /**
    * bounds stays null until this is called; returns this for chaining.
    */
   public final CameraViewport setBounds(ViewportSize view)
   {
      this.bounds = view;
      return this;
   }

   /** The draw order of what this viewport shows (layers.bringToFront). */
   public final ViewportLayers layers = new ViewportLayers();
}
