/*
 * Callback that plays a new BossStage$1ScatterBurst on the boss, built from the color, bullet
 * params and ring options the parent chose for that run. A fresh instance is created on every
 * call, so plays never share one burst object.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.RingEffect.Options;

final class BossStage$60$1 implements Runnable {
  private BossStage$60 parent;
  private GameStage stage;
  private GameScreen context;
  private ColorScheme color;
  private AimedParams params;
  private Options options;

  BossStage$60$1(BossStage$60 parent, GameStage stage, GameScreen context, ColorScheme color,
      AimedParams params, Options options) {
    this.parent = parent;
    this.stage = stage;
    this.context = context;
    this.color = color;
    this.params = params;
    this.options = options;
  }

  @Override
  public final void run() {
    parent.outer.addAction(parent.outer.actions.patterns.play(
        new BossStage$1ScatterBurst(parent.outer, color, params, options, context, stage)));
  }
}
