package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

/**
 * For each dispatched entity, spawns a ring effect at that entity's origin and a burst emitter.
 * The ring's speed changes from 10 to 0 over 20. After 60 frames it has the shared update task
 * attached, and one frame later its steering is stopped. The launch angle starts at 90 and
 * advances 9 degrees per dispatch, so 40 dispatches complete a turn.
 */
final class BossStage$57 extends PooledTask {

  private BossStage owner;
  private GameScreen context;
  private GameStage stage;
  private RingEffect.Options options;
  private UpdateTask task;
  private ColorScheme color;
  private float angle = 90.0f;

  BossStage$57(BossStage owner, GameScreen context, GameStage stage,
      RingEffect.Options options, UpdateTask task, ColorScheme color) {
    this.owner = owner;
    this.context = context;
    this.stage = stage;
    this.options = options;
    this.task = task;
    this.color = color;
  }

  @Override
  public final void dispatch(Bullet2 entity) {
    RingEffect ring = new RingEffect(context, stage)
        .apply(options);
    // The ring starts from the dispatched entity's origin, not the boss's.
    ring.setPosition(entity.origin);
    ring.setAngle(angle);
    ring.addAction(owner.shots.paths.changeSpeed(ring, 10.0F, 0.0F,
        AngleCache.ANGLE_0, 20, Interpolation.a));
    // Steps in this sequence run in order, so the task is attached after 60 frames and the stop
    // lands one frame after that.
    ring.beginSequence();
    ring.waitFrames(60);
    ring.addAction(owner.actions.patterns.attach(ring, task));
    ring.waitFrames(1);
    ring.addAction(owner.actions.steering.stop(ring));
    ring.endSequence();

    spawn(ring);
    spawn(context.titleMenu.emitters.burst.create(context, stage, owner, color.glow,
        context.loader.sounds.enemy.shootAlt));

    // angle lives on this instance, so the rotation carries across every entity dispatched through
    // it.
    angle += 9.0F;
  }
}
