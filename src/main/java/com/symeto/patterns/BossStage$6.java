/*
 * Plays the pooled item on the boss and triggers a shockwave in the given color's glow with values
 * 0.3, 2100 and 120. The run itself adds no wait, so both are started in the same step.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;

final class BossStage$6 implements Runnable {

  private BossStage owner;
  private PooledItem item;
  private GameStage stage;
  private ColorScheme color;

  BossStage$6(BossStage owner, PooledItem item, GameStage stage,
      ColorScheme color) {
    this.owner = owner;
    this.item = item;
    this.stage = stage;
    this.color = color;
  }

  @Override
  public final void run() {
    owner.addAction(owner.actions.patterns.play(item));
    owner.spells.effects.shockwave(owner, stage, color.glow, 0.3f, 2100.0F, 120);
  }
}
