package com.symeto.patterns;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.GameConstants;

/**
 * Fires 30 layers of 35 bursts each from the boss origin, one layer every 40 frames, for 1200
 * frames in all.
 */
final class BossStage$52 implements Runnable {
  private BossStage owner;
  private GameStage stage;
  private ColorScheme color;
  private SpellCardEffects.BurstStyle burst;

  BossStage$52(BossStage owner, GameStage stage, ColorScheme color, SpellCardEffects.BurstStyle burst) {
    this.owner = owner;
    this.stage = stage;
    this.color = color;
    this.burst = burst;
  }

  @Override
  public final void run() {
    float layerOffset = 0.0F;
    for (int i = 0; i < 30; i++) {
      // 35 steps of 10.285714 degrees span 360. Odd layers start half a step in (5.142857), so
      // their bursts fall between those of the even layers.
      float angle = i % 2 == 0 ? 0.0F : 5.142857F;
      for (int j = 0; j < 35; j++) {
        owner.spells.effects
            .fireBurst(owner, stage, owner.origin.a, owner.origin.b, angle + layerOffset, 70.0F, color,
                GameConstants.firstCharacter, burst);
        angle += 10.285714F;
      }
      // Each layer also turns one more degree, so layer 29 is rotated 29 degrees on top of its
      // parity offset.
      layerOffset += 1.0F;
      owner.waitFrames(40);
    }
  }
}
