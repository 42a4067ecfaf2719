/*
 * Builds a 700-life homing enemy that wobbles and launches bombs through a pooled spawner. The
 * spawner creates ShotEffect bombs whose spec and task come from BombPatterns for the given type,
 * aims them at the player, and makes the boss their owner. setSpeedX and setSpeedY queue mirrored
 * attack runs: move vertically by dy, stop, sweep an arc whose callback runs the spawner, brake,
 * face the target, then slide 300 sideways and stop.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.ShotEffect;

public final class SpiralBoss extends PatternEnemy {
  private int colorIndex;
  private PooledItem spawner3;

  public SpiralBoss(GameScreen game, GameStage stage, final BombPatterns patterns, final BombPatterns.BombType type) {
    super(game, stage);
    final SpiralBoss self = this;
    this.initLife(700);
    final Circle hitbox = game.gameStateLoader.hitboxes.create(this);
    hitbox.radius = 15.0F;
    this.pattern = hitbox;
    this.clearPattern();
    this.setSprite(content.sprites.enemies.spiralBoss);
    this.setSpeed(3);
    offsetY = 20;

    colorIndex = GameConstants.spiralBossLayer;
    layer = colorIndex;

    this.initCollision();

    this.homing = true;
    this.frameSpeed = 5;

    if (stage.ready) {
      this.setTint(Colors.white, 40f);
    }

    this.setMotion(20, stage.delay, Easing.DEFAULT, 3f);
    this.setTint(Colors.white, Interpolation.f);
    this.resetState();

    this.addAction(events.movement.wobble(this, 25f, 10, Interpolation.d));

    // spawner3 is created only in the constructor, and both sweep callbacks run this same
    // instance.
    spawner3 = new PooledItem() {
      // With shots at 1 the loop fires a single bomb per run, and distance sets the length of the
      // offset vector.
      private int shots = 1;
      private int distance = 100;
      @Override
      public final void init() {
        for (int index = 0; index < shots; index++) {
          // The boss's own velocity vector is overwritten here. It is then read when
          // params.direction is built, so each run changes the boss's velocity field.
          self.velocity.a(distance, 0.0F).d(GameUtils.spreadPosition(shots, index, 90.0F, 270.0F, true, Interpolation.a));

          final ShotEffect bomb = new ShotEffect(game, stage);

          // Every bomb gets fresh Params from the type's spec and its own task built with that
          // bomb, so the tasks are not shared between bombs.
          final ShotEffect.Params params = new ShotEffect.Params(patterns.getSpec(type));
          params.target = self.getPlayer().position;
          // The player's position is copied into a new Vector2 before being combined with
          // velocity, so the player's own vector is left unchanged.
          params.direction = new Vector2(self.getPlayer().position).c(self.velocity);
          params.aimed = true;
          params.owner = self;
          params.task = patterns.createTask(stage, type, bomb);

          accept(bomb.launch(params, null));
        }
      }
    };

    this.beginRepeat();
    this.setPhase(0);
    // This boss schedules its effect at 100, where RingBoss uses 1000.
    this.scheduleEffect(100, false);

    this.setLabel(content.effects.bossExplosion);
    this.setDropCount(stage.unusedCounter);

    this.addAction(new EnemyBase.SingleArgCallback() {
      @Override
      public final void onEvent(final EnemyBase enemy) {
        self.setSuspended(false);
        game.content.hud.panels.characterInfo.show(stage.drawCharacterInfo);
        stage.addAction(self.events.screen.shake(stage, 10.0F, 10));
        stage.addAction(self.events.tasks.release(self));
      }
    });
  }

  /**
   * The vertical move and the sweep are shared with setSpeedY. The only differences are that the
   * sweep is passed true here and the final slide is +300 instead of -300.
   */
  public final void setSpeedX(float dy) {
    final SpiralBoss self = this;

    final Runnable callback = new Runnable() {
      @Override
      public final void run() {
        self.addAction(self.motions.tasks.run(self.spawner3));
      }
    };

    this.beginSequence();
    this.addAction(motions.velocity.moveBy(this, 0, dy, 100, Interpolation.k_2, 80));
    // The 80-frame wait keeps stop from being queued until the move's 80-frame duration has
    // elapsed.
    this.waitFrames(80);
    this.addAction(motions.velocity.stop(this));
    this.waitFrames(20);
    // Every time the sweep invokes the callback, another spawner3 run is queued, launching one
    // more bomb.
    routines.arcs.sweep(this, true, 2, AngleCache.ANGLE_90, true, callback);
    this.addAction(motions.velocity.brake(this, 100));
    this.addAction(motions.rotation.faceTarget((TransformActor) this));
    this.waitFrames(30);
    this.addAction(motions.velocity.moveBy(this, 300, 0, 100, Interpolation.d, 50));
    this.waitFrames(50);

    this.addAction(motions.velocity.stop(this));
    this.endSequence();
  }

  /**
   * Mirrors setSpeedX: the sweep receives false and the closing slide goes -300.
   */
  public final void setSpeedY(float dy) {
    final SpiralBoss self = this;

    final Runnable callback = new Runnable() {
      @Override
      public final void run() {
        self.addAction(self.motions.tasks.run(self.spawner3));
      }
    };

    this.beginSequence();
    this.addAction(motions.velocity.moveBy(this, 0, dy, 100, Interpolation.k_2, 80));
    this.waitFrames(80);
    this.addAction(motions.velocity.stop(this));
    this.waitFrames(20);
    routines.arcs.sweep(this, false, 2, AngleCache.ANGLE_90, true, callback);
    this.addAction(motions.velocity.brake(this, 100));
    this.addAction(motions.rotation.faceTarget((TransformActor) this));
    this.waitFrames(30);
    this.addAction(motions.velocity.moveBy(this, -300, 0, 100, Interpolation.d, 50));
    this.waitFrames(50);

    this.addAction(motions.velocity.stop(this));
    this.endSequence();
  }
}
