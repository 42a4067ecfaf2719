/*
 * Each init spawns one ring of count (50) aimed shots from the boss origin, then a ring emitter.
 * flipped and offset persist between calls. Successive rings therefore alternate parameter set and
 * half-step shift, and creep around by one degree per call.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$56 extends PooledItem {

  private BossStage owner;
  private AimedParams paramsA;
  private AimedParams paramsB;
  private GameScreen context;
  private GameStage stage;
  private int count = 50;
  private int offset = 0;
  private boolean flipped = true;

  BossStage$56(BossStage owner, AimedParams paramsA, AimedParams paramsB,
      GameScreen context, GameStage stage) {
    this.owner = owner;
    this.paramsA = paramsA;
    this.paramsB = paramsB;
    this.context = context;
    this.stage = stage;
  }

  @Override
  public final void init() {
    // Every other ring is shifted by half the spacing between bullets
    float angle = flipped ? 270
        : 270.0F + 360.0F / (count << 1);
    // offset adds one degree per call. With count 50 the half step is 360/100 = 3.6, so call 0
    // starts at 270 and call 1 starts at 270 + 3.6 + 1 = 274.6.
    angle = angle + offset;
    // Unshifted rings use paramsA and shifted rings use paramsB, so the colour and type stay tied
    // to the shift.
    AimedParams params = flipped ? paramsA : paramsB;

    for (int n = 0; n < count; n++) {
      AimedShot shot = new AimedShot(context, stage).apply(params);
      shot.setPosition(owner.origin);
      shot.setAngle(angle);

      shot.addAction(owner.shots.paths.changeSpeed(shot, 10.0F, 2.5F,
          AngleCache.ANGLE_0, 15, Interpolation.a));
      spawn(shot);

      // 360/count is 7.2 degrees for 50 shots, so the ring closes exactly.
      angle = angle + 360.0F / count;
    }
    // The toggle comes after the loop, so the whole ring uses one setting and the next call uses
    // the other.
    flipped = !flipped;
    spawn(context.titleMenu.emitters.ring.create(context, stage, owner,
        ColorScheme.PALETTE_T.glow, context.loader.sounds.enemy.shoot));
    offset++;
  }
}
