/*
 * Each init spawns a ring of 50 aimed shots from the boss origin, alternating two parameter sets,
 * followed by a burst emitter. The ring's start angle comes from cycleIndex applied to index and
 * scaled by 1.5 degrees. index steps by one per call and wraps at 90.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$63 extends PooledItem {

  private BossStage owner;
  private GameScreen context;
  private GameStage stage;
  private AimedParams paramsA;
  private AimedParams paramsB;
  private int index = 0;

  BossStage$63(BossStage owner, GameScreen context, GameStage stage,
      AimedParams paramsA, AimedParams paramsB) {
    this.owner = owner;
    this.context = context;
    this.stage = stage;
    this.paramsA = paramsA;
    this.paramsB = paramsB;
  }

  @Override
  public final void init() {
    // cycleIndex gets index with bounds 0 and 10 and two false flags. Its result times 1.5 is
    // added to 270, so a result of 4 starts the ring at 276.
    float angle = GameUtils.cycleIndex(index, 0, 10,
        false, false) * 1.5F + 270.0F;

    for (int n = 0; n < 50; n++) {
      AimedShot shot = new AimedShot(context, stage)
          .apply(n % 2 == 0 ? paramsA : paramsB);
      shot.setPosition(owner.origin);
      shot.setAngle(angle);

      shot.addAction(owner.shots.paths.changeSpeed(shot, 10.0F, 2.5F,
          AngleCache.ANGLE_0, 70, Interpolation.a));
      spawn(shot);

      // 50 steps of 7.2 degrees make exactly 360, closing the ring.
      angle += 7.2F;
    }

    spawn(context.titleMenu.emitters.burst.create(context, stage, owner,
        ColorScheme.PALETTE_T.glow, context.loader.sounds.enemy.shoot));

    // The modulo keeps index in 0..89 however many times init runs.
    index = (index + 1) % 90;
  }
}
