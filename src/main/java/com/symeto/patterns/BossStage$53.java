/*
 * Each init spawns 80 aimed shots from the boss origin, spaced 10.285714 degrees apart, each
 * changing speed from 10 to 2.5 over 15. angle and tick persist across calls, so each new volley
 * is rotated from the last.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$53 extends PooledItem {

  private BossStage owner;
  private GameScreen context;
  private GameStage stage;
  private AimedParams params;
  private float angle = 0.0F;
  private int tick = 0;

  BossStage$53(BossStage owner, GameScreen context, GameStage stage,
      AimedParams params) {
    this.owner = owner;
    this.context = context;
    this.stage = stage;
    this.params = params;
  }

  @Override
  public final void init() {
    // Odd calls add half a step (5.142857) so their shots sit between those of even calls.
    float offset = tick % 2 == 0 ? 0.0F : 5.142857F;

    for (int n = 0; n < 80; n++) {
      AimedShot shot = new AimedShot(context, stage).apply(params);
      shot.setPosition(owner.origin);
      shot.setAngle(angle + offset);

      shot.addAction(owner.shots.paths.changeSpeed(shot, 10.0F, 2.5F,
          AngleCache.ANGLE_0, 15, Interpolation.a));
      spawn(shot);

      offset += 10.285714F;
    }

    // The base angle advances 2 degrees per call, and tick flips the half-step parity for the next
    // call.
    angle += 2.0f;
    tick++;
  }
}
