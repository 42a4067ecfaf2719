package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Each init spawns two anchor bullets at the boss origin, plus a ring of count (200) burst shots
 * split between them that follow their parent. Both anchors hold for 30 frames and then spin with
 * opposite signs. Shots alternate anchors by index parity, so the ring becomes two interleaved
 * halves driven in opposite directions. tick rotates each new ring by one degree.
 */
final class BossStage$61 extends PooledItem {

  private BossStage owner;
  private GameScreen context;
  private GameStage stage;
  private BurstParams params;
  private int count = 200;
  private int tick = 0;

  BossStage$61(BossStage owner, GameScreen context, GameStage stage,
      BurstParams params) {
    this.owner = owner;
    this.context = context;
    this.stage = stage;
    this.params = params;
  }

  @Override
  public final void init() {
    // tick is added as degrees, so call n starts its ring at 270 + n.
    float angle = tick + 270.0F;

    // Two anchors turning in opposite directions; the bullets alternate between them
    Bullet2 bulletA = new Bullet2(context, stage);
    // hold is added outside the sequence. Inside it, a 30-frame wait precedes the spin with values
    // 0.2, 0.05 and 100.
    bulletA.addAction(owner.shots.paths.hold(bulletA));
    bulletA.beginSequence();
    bulletA.waitFrames(30);
    bulletA.addAction(owner.actions.steering.spin(bulletA,
        0.2f, 0.05f, 100, Interpolation.d));
    bulletA.endSequence();
    bulletA.setPosition(owner.origin);
    spawn(bulletA);

    Bullet2 bulletB = new Bullet2(context, stage);
    bulletB.addAction(owner.shots.paths.hold(bulletB));
    bulletB.beginSequence();
    bulletB.waitFrames(30);
    // This matches bulletA except that both spin values are negated, so the two anchors turn
    // opposite ways.
    bulletB.addAction(owner.actions.steering.spin(bulletB,
        -0.2f, -0.05f, 100, Interpolation.d));
    bulletB.endSequence();
    bulletB.setPosition(owner.origin);
    spawn(bulletB);

    for (int n = 0; n < count; n++) {
      BurstShot shot = new BurstShot(context, stage).apply(params);
      shot.followParent();
      // Even indices attach to bulletA and odd ones to bulletB, giving 100 shots each.
      shot.setParent(n % 2 == 0 ? bulletA : bulletB);

      shot.setAngle(angle);
      // Each shot changes speed from 15 to 1 over 50.
      shot.addAction(owner.shots.paths.changeSpeed(shot, 15.0F, 1.0F,
          AngleCache.ANGLE_0, 50, Interpolation.a));
      spawn(shot);

      // 360/200 = 1.8 degrees per shot, so the 200 shots form one full circle.
      angle += 360.0F / count;
    }

    spawn(context.titleMenu.emitters.ring.create(context, stage, owner,
        ColorScheme.PALETTE_T.glow, context.loader.sounds.enemy.shoot));

    tick++;
  }
}
