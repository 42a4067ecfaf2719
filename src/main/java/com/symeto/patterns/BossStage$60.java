package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.RingEffect.Options;

/**
 * Each run picks setup A or B, charges an effect in that colour for 30 and waits 20 frames. It
 * then starts a sweep that is handed a callback to play the scatter burst, and waits 90 frames.
 * tick survives across runs, so runs 0, 2, 4 use A and runs 1, 3, 5 use B.
 */
final class BossStage$60 implements Runnable {

  final BossStage outer;

  private ColorScheme colorA;
  private AimedParams paramsA;
  private Options optionsA;
  private ColorScheme colorB;
  private AimedParams paramsB;
  private Options optionsB;
  private GameStage stage;
  private GameScreen context;
  private int tick;

  BossStage$60(BossStage outer, ColorScheme colorA, AimedParams paramsA, Options optionsA, ColorScheme colorB,
      AimedParams paramsB, Options optionsB, GameStage stage, GameScreen context) {
    this.outer = outer;
    this.colorA = colorA;
    this.paramsA = paramsA;
    this.optionsA = optionsA;
    this.colorB = colorB;
    this.paramsB = paramsB;
    this.optionsB = optionsB;
    this.stage = stage;
    this.context = context;

    tick = 0;
  }

  @Override
  public final void run() {
    // Alternate between the two color/bullet setups on each run
    ColorScheme color;
    AimedParams params;
    Options options;
    if (tick % 2 == 0) {
      color = colorA;
      params = paramsA;
      options = optionsA;
    } else {
      color = colorB;
      params = paramsB;
      options = optionsB;
    }
    // The increment comes after the selection, so the very first run uses setup A.
    tick += 1;

    // The callback receives the chosen values directly rather than reading fields later, so it
    // keeps this run's choice.
    BossStage$60$1 callback = new BossStage$60$1(this, stage, context,
        color, params, options);

    outer.spells.effects.charge(outer, stage, color.glow, 30);
    outer.waitFrames(20);

    // sweep is given true, 2, the cached 180-degree angle, true and the callback. When it invokes
    // the callback is decided inside sweep.
    outer.spells.effects.sweep(outer, true, 2, AngleCache.ANGLE_180, true,
        callback);
    // Each run waits 110 frames in total, 20 before the sweep and 90 after.
    outer.waitFrames(90);
  }
}
