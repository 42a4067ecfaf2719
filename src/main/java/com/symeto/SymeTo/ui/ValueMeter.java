/*
 * Table holding one CounterLabel with decimals enabled. Its scale starts at scaleValue's initial
 * 0, and its centered and mirrored flags are copied once from saved data at construction.
 * ScaleAnimator keeps a float that eases toward a target each step.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class ValueMeter extends LayoutTable {
   public int maxStep;
   public int elapsed;
   public int targetElapsed;
   public float targetScale;
   public GameStage model;
   public FloatState scaleValue;
   public final boolean centered;
   private com.badlogic.gdx.h.a.b.h.a_2 label;
   public CounterLabel bar;
   /** Set when the UI is inverted: the meter then scales about its right edge. */
   public boolean mirrored;
   /** Eases the meter's scale toward targetScale, a tenth of the way per step. */
   public final ScaleAnimator scaleAnimator = new ScaleAnimator();

   public static final class ScaleAnimator {
      public float current;

      public void step(float target) {
         // Stepping from 0 toward 1 gives 0.1, 0.19, 0.271; the gap shrinks by 10% each call, so
         // current never passes the target.
         this.current += (target - this.current) * 0.1F;
      }
   }

   public ValueMeter(GameScreen game, GameStage model) {
      super(game);
      this.maxStep = 100;
      this.elapsed = 0;
      this.targetElapsed = 0;
      this.model = model;
      this.scaleValue = new FloatState(0.0F);
      this.label = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.counter, com.badlogic.gdx.graphics.Color.a);
      this.bar = new CounterLabel(this.label, 1, game.clock, game);
      this.bar.enableDecimal();
      this.c(this.bar).c(35.0F).s().j();
      this.setScale(this.scaleValue.value);
      this.b = true;
      // Copied once, so a later change to the saved values does not reach this meter.
      this.centered = game.saveManager.progress.counterCentered.value;
      this.mirrored = game.saveManager.settings.invertUI.enabled;
      this.scaleAnimator.current = this.scaleValue.value;
   }
}
