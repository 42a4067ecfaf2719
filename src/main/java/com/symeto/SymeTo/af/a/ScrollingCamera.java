package com.symeto.SymeTo.af.a;

import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.c.d;
import com.symeto.SymeTo.timeline.EventSlot;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.ViewportSize;
import com.symeto.GameScreen;

/** Camera that follows the player, offset within the bounds of the viewport */
public final class ScrollingCamera extends PannableCamera
{
   /** The rate by which the camera moves toward the player's center position */
   private final float lerpFactor = 0.2f;
   private final float zoomMax = 2f, zoomMin = 1f;
   private final float minOffsetX = 0f, minOffsetY = 0f;

   /** Reference to the game stage runner */
   private ActionFactory2 interpolator;

   /** A hidden scene node that is moved toward the player */
   private Bullet2 scene;

   /** The position the camera should be moving toward */
   private Vector2 target;

   /** The current horizontal and vertical offsets of the center of the camera to its free roaming
    * position */
   private float offsetX, offsetY;

   /** The absolute coordinate of the target on the axis currently being clamped */
   private float distance;

   /** The world size the camera is attached to */
   private d worldSize;

   private EventSlot tween;

   public ScrollingCamera(GameScreen game)
   {
      super(game);
      interpolator = game.stageRunner;
      scene = new Bullet2(game, null);
      scene.setPosition(0, 0);
      scene.updateTransform();
      // target refers to the same object as the node's world position, so in-place updates to that
      // position are visible through target.
      target = scene.worldPosition;
      tween = new EventSlot();
   }

   @Override public final void update(Bullet2 player, ViewportSize view)
   {
      // With no tween attached, snap the node to the player and recompute offsets; otherwise
      // cancel the running tween. Either way a fresh tween replaces it below.
      if (tween.getEvent() == null)
      {
         scene.setWorldPosition(player.worldPosition);
         scene.updateTransform();
         clampOffset(view);
      }
      else tween.cancel();

      // A new interpolation at lerpFactor 0.2 is attached on every call, so the slot holds at most
      // one tween.
      tween.attach(interpolator.sceneFactory.create(scene, player, lerpFactor));
      scene.addAction(tween.getEvent());
   }

   /////////////////////////////////
   // Overriden Methods
   /////////////////////////////////

   @Override public final void setWorldSize(d size)
   {
      worldSize = size;
   }

   @Override public final void release()
   {
      scene.updateTargetLine();
   }

   /**
    * Offsets follow the sign of the target: half its X distance and its full Y distance, each
    * capped at half the spare room. For example, target X 100 with 80 spare gives 50, capped to
    * 40, or -40 for a negative target.
    */
   @Override public final void clampOffset(ViewportSize view)
   {
      distance = Math.abs(target.a);
      if (distance < 0) {
         offsetX = 0;
      } else if (distance / 2 > (view.height - worldSize.b) / 2) {
         // Cap down the camera offset to the viewport's edge
         offsetX = ((view.height - worldSize.b) / 2);
         if (target.a < 0) offsetX = -offsetX;
      } else {
         // The player is within the bounds of the viewport
         offsetX = distance / 2;
         if (target.a < 0) offsetX = -offsetX;
      }

      distance = Math.abs(target.b);
      if (distance < 0) {
         offsetY = 0;
      } else if (distance > (view.width - worldSize.c) / 2) {
         // Cap down the camera offset to the viewport's edge
         offsetY = ((view.width - worldSize.c) / 2);
         if (target.b < 0) offsetY = -offsetY;
      } else {
         // The player is within the bounds of the viewport
         offsetY = distance;
         if (target.b < 0) offsetY = -offsetY;
      }

      // The pan is added after clamping, so panning is not limited by the cap.
      a.a(offsetX + panX, offsetY + panY, 0);
   }

   @Override public final void render(s batch)
   {
      scene.render(batch);
   }
}
