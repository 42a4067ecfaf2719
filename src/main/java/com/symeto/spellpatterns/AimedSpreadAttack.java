/*
 * Sets up a pooled enemy with the same entry, sway, exit and death handling as the burst attack,
 * but it fires one aimed shot per scheduled run instead of a timed burst. computeAspectScale holds
 * all the setup, and PatternStage's pool factory calls it again on each reset. The spawner builds
 * a single shot aimed at the player, and spawnEffect wraps it as an action. That runnable reaches
 * patterns.repeat.schedule only when the difficulty check at the attack step passes, so otherwise
 * the enemy enters, sways and leaves without firing.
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

final class AimedSpreadAttack extends PatternEnemy {
  private int spriteId;

  AimedSpreadAttack(GameScreen game, GameStage stage) {
    super(game, stage);
  }

  public void computeAspectScale(final ColorScheme scheme) {
    // The anonymous classes below see their own instance as this, so they use self to aim from the
    // enemy and to spawn effects on it.
    final AimedSpreadAttack self = this;
    setDefinition(SpawnTables.aimedSpread);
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

    final AimedShot.AimedParams params = new AimedShot.AimedParams();
    // These shots carry speed 15 in their params, against 10 for the burst attack's shots.
    params.speed = 15f;
    params.color = scheme.glow;
    params.layer = GameConstants.BULLET_LIFETIME;

    final PooledItem spawner = new PooledItem() {
      @Override
      public void init() {
        // aim at the player with a small random spread
        float angle = screen.player.angleFrom(self) + screen.random.range(-5f, 5f);
        // count is used only as the ramp's second speed: 3, 4 or 6 by difficulty, taken through
        // intValue, so it is always whole, e.g. 4 becomes 4.0f.
        float count = stage.byDifficulty(3, 4, 6).intValue();
        AimedShot shot = screen.aimedShots.create(screen, stage).configure(params);
        shot.setGroup(bulletGroup);
        shot.setAngle(angle);
        // Gets 10 as its first speed, with the same ANGLE_90, 60 and Interpolation.a arguments as
        // the burst attack's ramp.
        shot.addMotion(behaviors.speed.ramp(shot, 10f, count, AngleCache.ANGLE_90, 60, Interpolation.a));
        self.playShotSound();
        addBullet(shot);
        addEffect(screen.effects.muzzle.flash.spawn(screen, stage, self, scheme.glow, screen.content.sfx.enemy.aimedShot));
      }
    };
    Runnable spawnEffect = new Runnable() {
      @Override public void run() {
        // Each run queues exactly one shot, so any spacing between shots comes from the repeat
        // scheduler and not from this runnable.
        addAction(tasks.runner.wrap(spawner));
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
    // only fires on the higher difficulties
    if (stage.byDifficulty(false, true, true)) {
      // Given 3 and ANGLE_270, the same arguments the burst attack gives its burst runnable.
      patterns.repeat.schedule(this, true, 3, AngleCache.ANGLE_270, false, spawnEffect);
    }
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
        // Sets stage.bonusState to 2 and deactivates the enemy before the death sound plays and
        // the drop scatter and removal are scheduled on the stage.
        stage.bonusState = 2;
        setActive(false);
        screen.content.sfx.enemy.death.play(stage.sfxVolume);
        stage.schedule(behaviors.drops.scatter(stage, 10f, 10));
        stage.schedule(behaviors.removal.remove(self));
      }
    });
  }
}
