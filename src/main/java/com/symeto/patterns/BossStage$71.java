/*
 * A boss step that starts a shockwave on the boss in the scheme's glow color, passing 0.3, 2100
 * and 120 as its further arguments, then queues a 60-frame wait before the next step.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Opens the card with a shockwave in the card's color, then holds 60 frames.
 */
final class BossStage$71 implements Runnable {
  private BossStage owner;
  private GameScreen context;
  private GameStage stage;
  private ColorScheme color;

  BossStage$71(BossStage owner, GameScreen context, GameStage stage, ColorScheme color) {
    this.owner = owner;
    this.context = context;
    this.stage = stage;
    this.color = color;
  }

  @Override
  public final void run() {
    owner.spells.effects.shockwave(owner, stage, color.glow, 0.3f, 2100.0F, 120);
    owner.waitFrames(60);
  }
}
