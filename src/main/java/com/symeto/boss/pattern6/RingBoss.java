/*
 * Builds a 50-life enemy with a 15-radius circular hitbox and queues its behaviour as actions.
 * These are a swinging loop, a repeat phase, a defeat callback that unsuspends the boss, shows
 * character info, shakes the screen and releases it, and a callback that runs a pooled task firing
 * a seven-shot ring from the boss's position.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

public final class RingBoss extends PatternEnemy {
  private int colorIndex;
  private float speed;

  public RingBoss(GameScreen game, GameStage stage) {
    super(game, stage);
    // Inside the anonymous callbacks, this means the callback, so the boss is reached through
    // self.
    final RingBoss self = this;
    this.initLife(50);
    final Circle hitbox = game.gameStateLoader.hitboxes.create(this);
    hitbox.radius = 15.0F;
    this.pattern = hitbox;
    this.onUpdate = new Callbacks.SingleArgCallback() {
      @Override
      public final void onEvent(final PlayerShip player) {
        player.resetDrag();
      }
    };

    this.setSprite(content.sprites.enemies.ringBoss);
    this.setSpeed(3);
    offsetY = 10;

    this.colorIndex = GameConstants.ringBossLayer;
    layer = this.colorIndex;

    this.speed = 5;
    this.frameSpeed = 5;

    if (stage.ready) {
      this.setTint(Colors.highlight, 100f);
      this.addAction(events.flash.blink(this, 0.2f, 3f));
    }

    this.setMotion(5, stage.delay, Easing.DEFAULT, 3f);
    this.setTint(Colors.white, Interpolation.f);
    this.resetState();

    // Each swing is followed by a 30-frame wait, so one swing and swing-back cycle spans 60 frames
    // before the loop restarts.
    this.beginLoop();
    this.addAction(motions.rotation.swing(this, 20, 30, Interpolation.i_3));
    waitFrames(30);
    this.addAction(motions.rotation.swingBack(this, 20, 30, Interpolation.i_3));
    waitFrames(30);
    this.endLoop();

    this.beginRepeat();
    this.setPhase(0);
    this.scheduleEffect(1000, false);

    this.setLabel(content.effects.ringBossLabel);
    this.setDropCount(stage.unusedCounter);

    this.addAction(new EnemyBase.SingleArgCallback() {
      @Override
      public final void onEvent(final EnemyBase enemy) {
        self.setSuspended(false);

        game.content.hud.panels.characterInfo.show(stage.drawCharacterInfo);

        stage.addAction(self.events.screen.shake(stage, 10, 10));
        stage.addAction(self.events.tasks.release(self));
      }
    });
    this.addAction(new EnemyBase.SingleArgCallback() {
      @Override
      public final void onEvent(final EnemyBase enemy) {
        final PooledItem ring = new PooledItem() {
          @Override
          public final void init() {
            // A fresh offset is drawn on every run of the task, so the whole ring is rotated by a
            // different amount each time.
            final int offset = game.inputHandler.randomAngle(0, 360);
            for (int index = 0; index < 7; index++) {
              final AimedShot.AimedParams p = new AimedShot.AimedParams();
              p.speed = 10;
              p.color = com.badlogic.gdx.graphics.Color.o;
              p.layer = GameConstants.ringBulletLayer;
              final AimedShot shot = game.charSelect.createShot(game, stage).spawn(p);

              // Each shot waits 20 frames between its two accelerate stages, so the second stage
              // starts only after that pause.
              shot.beginSequence();
              shot.addAction(self.motions.velocity.accelerate(shot, 8, 0, AngleCache.DEFAULT_ANGLE, 15, Interpolation.k_2, 20));
              shot.waitFrames(20);
              shot.addAction(self.motions.velocity.accelerate(shot, 0, 4, AngleCache.DEFAULT_ANGLE, 60, Interpolation.k_2));
              shot.endSequence();

              // This is integer arithmetic, so the spacing is truncated. For example, index 1
              // gives 360/7 = 51 and index 6 gives 2160/7 = 308, before the offset is added.
              shot.setRotation(360 * index / 7 + offset);
              shot.setPosition(self.position);
              // The shot's rotation and position are set before it is handed to accept.
              accept(shot);
            }
          }
        };

        stage.addAction(self.events.tasks.run(ring));
      }
    });
  }
}
