package com.symeto.SymeTo.af.a;

import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.utils.c.d;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.ViewportSize;
import com.symeto.GameScreen;

/** Represents the camera that can be moved by the player to a certain extent. */
public abstract class PannableCamera extends j
{
   /** Pan offset */
   public float panX = 0, panY = 0;

   /** The mode that the camera is currently in. */
   public int mode = 0;

   private BooleanState panLock;

   /** The camera's position (Camera.position) under the name the tutorial indicator reads. */
   public final com.badlogic.gdx.math.u position = this.a;

   /** Factor on the strength of screen shakes; 1 shakes at full strength. */
   public float shakeScale = 1f;

   public PannableCamera(GameScreen game)
   {
      // Kept by reference and read on every pan, so changes to this object's enabled flag apply
      // without rebuilding the camera.
      panLock = game.saveManager.progress.panLock;
   }

   /** Sets the world size the camera is attached to */
   public abstract void setWorldSize(d size);

   /** Recomputes the camera's offset within the given viewport and positions the camera. */
   public abstract void clampOffset(ViewportSize view);

   /** Moves the camera toward the given player. */
   public abstract void update(Bullet2 player, ViewportSize view);

   public abstract void render(s batch);

   public abstract void release();

   /**
    * Ignored unless panLock is enabled. Deltas are halved, so a drag of 10 moves the pan by 5.
    */
   public final void pan(float deltaX, float deltaY)
   {
      if (!panLock.enabled) return;
      panX += deltaX / 2;
      panY += deltaY / 2;
   }
}
