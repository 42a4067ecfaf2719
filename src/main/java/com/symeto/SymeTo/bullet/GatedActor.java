package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * Holds a reference to the options' BooleanState, so toggling that object takes effect at the next
 * draw or isActive call.
 */
public class GatedActor extends Bullet {
   private BooleanState settings;

   public GatedActor(ReferencedPool index, GameScreen parent) {
      super(index, parent);
      this.settings = parent.saveManager.options.enabled;
   }

   @Override
   public final void bindGame(GameScreen game) {
      this.initSprites(game);
      this.initSounds(game);
      this.initHitbox(game);
      this.initEffects(game);
      // attach runs last, once sprites, sounds, hitbox and effects are all set up.
      this.attach(game);
   }

   @Override
   public final void onReset() {
      this.releaseAll();
      this.resetSprites();
      this.resetHitbox();
      this.resetTimers();
      this.resetTransform();
      this.resetEffects();
      this.resetSounds();
      this.resetState();
      this.resetChildren();
      this.initialized = false;
   }

   // Drawn only while the setting is enabled.
   @Override
   public final void renderFront(m batch) {
      if (this.settings.enabled) {
         super.renderFront(batch);
      }

   }

   @Override
   public final boolean isActive() {
      return this.settings.enabled;
   }

   @Override
   public final void setStage(GameStage stage) {
      this.stage = stage;
   }
}
