package com.symeto.SymeTo.graphics.viewport;

/**
 * The viewport a screen's HUD stage is laid out in, sized from the screen's viewport as the other
 * screens' stage viewports are (AdaptiveViewport).
 */
public final class HudViewport extends AdaptiveViewport
{
   public HudViewport(com.badlogic.gdx.utils.c.d screen)
   {
      super(screen);
   }
}
