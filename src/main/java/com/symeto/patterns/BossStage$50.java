/*
 * Runs 25 trails, one every 15 frames, each from the boss origin to a target point held in pos.
 * Each trail carries a fresh callback that bursts at that trail's end point. All targets in one
 * run derive from a single random seed and the step index.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class BossStage$50 implements Runnable {
  final BossStage outer;
  final GameStage stage;

  private GameScreen context;
  final Vector2 pos;
  final ColorScheme color;

  final SpellCardEffects.BurstStyle burst;

  private SpellCardEffects.BurstStyle burstB;

  BossStage$50(BossStage outer, GameScreen context, GameStage stage, Vector2 pos, ColorScheme color,
      SpellCardEffects.BurstStyle burst, SpellCardEffects.BurstStyle burstB) {
    this.outer = outer;
    this.context = context;
    this.stage = stage;
    this.pos = pos;
    this.color = color;
    this.burst = burst;
    this.burstB = burstB;
  }

  @Override
  public final void run() {

    // The seed is drawn once per run, so the 25 steps differ only by the index i passed with it.
    int seed = context.inputHandler.nextInt(0, 1000000);

    for (int i = 0; i < 25; i++) {

      // pos is read right after this call, both as the trail end point and by the callback's
      // constructor, so both see the same target.
      GameUtils.shuffleArray(stage.bounds.area(10.0F, 10.0F,
          200.0F, 50.0F), pos, i, seed);

      // A new callback is built per step so that each one snapshots the current pos.
      BossStage$50$1 callback = new BossStage$50$1(this);

      outer.spells.effects.fireTrail(outer, stage, outer.origin.a,
          outer.origin.b, pos.a, pos.b, color, GameConstants.firstCharacter, 30, burstB,
          callback);
      outer.waitFrames(15);
    }
  }
}
