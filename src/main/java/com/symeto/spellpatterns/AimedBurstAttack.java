/*
 * Sets up a pooled enemy that drops in, sways left then right, fires bursts of single shots aimed
 * at the player, then leaves. computeAspectScale holds all the setup, and PatternStage's pool
 * factory calls it again on each reset, so every reuse gets a fresh hitbox, health, shot count and
 * spawner objects. The spawner builds one aimed shot, spawner2 queues a run of these one frame
 * apart, and patterns.repeat.schedule drives spawner2 between beginAttack and endAttack. A death
 * callback, set last, deactivates the enemy, scatters drops and schedules its removal.
 */
package com.symeto.spellpatterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.Controllable;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class AimedBurstAttack extends PatternEnemy {
  private int spriteId;

  AimedBurstAttack(GameScreen game, GameStage stage) {
    super(game, stage);
  }

  public void computeAspectScale(final ColorScheme scheme) {
    // Inside the anonymous classes below, this means the anonymous instance, so self is how they
    // name the enemy when aiming, spawning the muzzle flash and removing it.
    final AimedBurstAttack self = this;
    setDefinition(SpawnTables.aimedBurst);
    Circle hitbox = screen.shapes.circles.obtain(this);
    hitbox.radius = 15.0f;
    pattern = hitbox;
    clearPattern();
    setTexture(assets.textures.fairies.small);
    setScale(3.0f);
    offsetY = 20;
    health = spriteId = GameConstants.ENEMY_HEALTH;
    refillHealth();
    hostile = true;
    initBody();
    clearGlow();
    flash(Colors.white, Interpolation.f);
    startFlash();

    // Read once per setup and captured by spawner2: 5, 15 or 25 shots per burst, from
    // stage.byDifficulty.
    final int count = stage.byDifficulty(5, 15, 25).intValue();
    final AimedShot.AimedParams params = new AimedShot.AimedParams();
    params.speed = 10f;
    params.color = scheme.glow;
    params.layer = GameConstants.BULLET_LIFETIME;

    final PooledItem spawner = new PooledItem() {
      @Override
      public void init() {
        // aim at the player with a small random spread
        float angle = screen.player.angleFrom(self) + screen.random.range(-3f, 3f);
        // Target speed is the difficulty base (3, 4 or 7) plus a random 0 to 2, so the middle
        // setting with a roll of 1.5 gives 5.5; the ramp below gets 10 as its first speed and this
        // value as its second.
        float speed = stage.byDifficulty(3f, 4f, 7f).floatValue() + screen.random.range(0f, 2f);
        AimedShot shot = screen.aimedShots.create(screen, stage).configure(params);
        shot.setGroup(bulletGroup);
        shot.setAngle(angle);
        shot.addMotion(behaviors.speed.ramp(shot, 10f, speed, AngleCache.ANGLE_90, 60, Interpolation.a));
        self.playShotSound();
        addBullet(shot);
        addEffect(screen.effects.muzzle.flash.spawn(screen, stage, self, scheme.glow, screen.content.sfx.enemy.aimedShot));
      }
    };
    Runnable spawner2 = new Runnable() {
      @Override public void run() {
        // With count 15, this queues 15 wrapped spawner actions with a one-frame wait after each.
        for (int i = 0; i < count; ++i) {
          addAction(tasks.runner.wrap(spawner));
          waitFrames(1);
        }
      }
    };

    setHeading(270f);
    addAction(behaviors.movement.decelerate(this, 15f, 20, Interpolation.d));
    sync();
    addAction(tasks.motion.swayLeft(this, 20f, 30, Interpolation.i_3));
    waitFrames(30);
    addAction(tasks.motion.swayRight(this, 20f, 30, Interpolation.i_3));
    waitFrames(30);
    awaitMovement();
    enableShooting();
    beginAttack();
    // spawner2 goes to the repeat scheduler with 3 and ANGLE_270, and the leave, endAttack and
    // disableShooting steps are queued after it.
    patterns.repeat.schedule(this, true, 3, AngleCache.ANGLE_270, false, spawner2);
    addAction(tasks.motion.leave((Controllable) this));
    endAttack();
    disableShooting();
    markForRemoval();
    addDeathRing(scheme.glow, 200f);
    setDeathSound(assets.cues.enemyDeath);
    setDropCount(stage.lives);

    setOnDeath(new EnemyBase.Callback() {
      @Override
      public void onEvent(final EnemyBase p) {
        // Sets stage.bonusState to 2 and deactivates the enemy, then schedules the drop scatter
        // and removal on the stage rather than on the enemy itself.
        stage.bonusState = 2;
        setActive(false);
        screen.content.sfx.enemy.death.play(stage.sfxVolume);
        stage.schedule(behaviors.drops.scatter(stage, 10f, 10));
        stage.schedule(behaviors.removal.remove(self));
      }
    });
  }
}
