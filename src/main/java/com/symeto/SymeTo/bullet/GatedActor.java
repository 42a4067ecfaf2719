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

   /**
    * The steps of bindGame, level by level from the sprite up: the sprite level keeps nothing
    * pooled, then the colors, the tint, the vectors and lists, and last the group's list.
    */
   private void initSprites(GameScreen game) {
      this.setupSprite(game);
   }

   private void initSounds(GameScreen game) {
      this.setupCollider(game);
   }

   private void initHitbox(GameScreen game) {
      this.setupMotion(game);
   }

   private void initEffects(GameScreen game) {
      this.setupTransform(game);
   }

   private void attach(GameScreen game) {
      this.setup(game);
   }

   /**
    * The steps of onReset: the colors and the buffers are released, then each level's fields are
    * reset; the sprite level has nothing to reset.
    */
   private void resetSprites() {
      this.releaseTints();
   }

   private void resetHitbox() {
      this.releaseBuffers();
   }

   private void resetTimers() {
      this.resetSprite();
   }

   private void resetEffects() {
      this.resetState2();
   }

   private void resetSounds() {
      this.resetSprite();
   }

   private void resetChildren() {
      this.finishReset();
   }

   /** Cleared by onReset. */
   public boolean initialized;
}
