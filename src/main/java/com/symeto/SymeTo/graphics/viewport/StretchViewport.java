package com.symeto.SymeTo.graphics.viewport;

/* Stretch viewport class for specifically scaling our camera. */
public final class StretchViewport extends com.badlogic.gdx.utils.c.b_2
{
   private com.badlogic.gdx.utils.c.d screen;
   /** The camera this viewport sets up (the library viewport's camera). */
   public final com.badlogic.gdx.graphics.a_2 camera;

   public StretchViewport(com.badlogic.gdx.utils.c.d screen)
   {
      super(screen.b, screen.c);
      this.screen = screen;
      this.camera = a;
   }

   @Override public final void a(int screenWidth, int screenHeight, boolean centerCamera)
   {
      // Copied from screen on every call before delegating, so later changes to screen are picked
      // up.
      c = screen.c;
      b = screen.b;
      super.a(screenWidth, screenHeight, centerCamera);
   }
}
