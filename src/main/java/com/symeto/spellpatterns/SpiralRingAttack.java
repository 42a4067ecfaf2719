/*
 * Sets up a larger pooled enemy that, after the shared entry and sway moves, fires one volley of
 * several full bullet rings and then leaves. computeAspectScale holds all the setup, and
 * PatternStage's pool factory calls it again on each reset, which rebuilds the ring options and
 * the spawner. The spawner's init loops over the arms, fills each arm with a full circle of shots
 * and advances a Cycler between arms, so each ring gets its own speed blend. spawnEffect wraps
 * that as an action, and tasks.callbacks.run queues it once between beginAttack and endAttack.
 */
package com.symeto.spellpatterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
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
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;

final class SpiralRingAttack extends PatternEnemy {
  private int spriteId;

  SpiralRingAttack(GameScreen game, GameStage stage) {
    super(game, stage);
  }

  public void computeAspectScale(final ColorScheme scheme) {
    // The anonymous classes below see their own instance as this, so they use self to spawn the
    // muzzle flash on the enemy and to remove it.
    final SpiralRingAttack self = this;
    setDefinition(SpawnTables.spiralRing);
    Circle hitbox = screen.shapes.circles.obtain(this);
    hitbox.radius = 25.0f;
    pattern = hitbox;
    clearPattern();
    setTexture(assets.textures.fairies.large);
    setScale(3.8999999f);
    offsetY = 20;
    health = spriteId = GameConstants.ENEMY_HEALTH;
    refillHealth();
    hostile = true;
    initBody();
    setGlow(scheme.glow);
    flash(Colors.white, Interpolation.f);
    startFlash();

    // By difficulty, 10, 25 or 50 bullets per ring and 2, 3 or 7 rings, so one volley is 20, 75 or
    // 350 bullets.
    final int shots = stage.byDifficulty(10, 25, 50).intValue();
    final int arms = stage.byDifficulty(2, 3, 7).intValue();
    final RingEffect.Options options = new RingEffect.Options();
    options.size = 15.0f;
    options.tint = scheme.glow;
    options.lifetime = GameConstants.BULLET_LIFETIME;
    // count and angle stay 0 in the shared options; each bullet's direction comes from setAngle in
    // the spawner.
    options.count = 0;
    options.angle = 0;

    final PooledItem spawner = new PooledItem() {
      // Created along with the anonymous spawner, so each computeAspectScale call starts a new
      // Cycler, and no cycle position carries over from an earlier use of the pooled enemy.
      private Cycler cycler = new Cycler(arms);

      @Override
      public void init() {
        // Set once, not per arm: angle grows by 360/shots for each bullet across all arms. With 25
        // shots it steps 14.4 degrees and ends one ring at 630, the same heading as 270, so every
        // ring starts from the same direction.
        float angle = 270f;
        for (int i = 0; i < arms; ++i) {
          // each arm blends its start and end speeds by the arm's position in the cycle
          float speed = stage.byDifficulty(5f, 5f, 7f).floatValue();
          float start = Interpolation.a.apply(speed, 2f, cycler.progress());
          // start and start2 swap the roles of speed and 2, so as cycler.progress() changes from
          // ring to ring, the ramp's first speed moves from speed toward 2 while the second moves
          // the other way.
          float start2 = Interpolation.a.apply(2f, speed, cycler.progress());
          for (int j = 0; j < shots; ++j) {
            RingEffect ring = screen.ringBullets.create(screen, stage).configure(options);
            ring.setGroup(bulletGroup);
            ring.setAngle(angle);
            ring.addMotion(behaviors.speed.ramp(ring, start, start2, AngleCache.ANGLE_90, 60, Interpolation.a));
            addBullet(ring);
            angle += 360f / shots;
          }
          cycler.advance();
        }
        // Sound and muzzle flash play once per volley, after every ring is queued, not once per
        // bullet.
        self.playShotSound();
        addEffect(screen.effects.muzzle.flash.spawn(screen, stage, self, scheme.glow, screen.content.sfx.enemy.ringShot));
      }
    };
    Runnable spawnEffect = new Runnable() {
      @Override public void run() {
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
    // Unlike the other two enemies, the volley is queued once through tasks.callbacks.run rather
    // than through a repeat schedule.
    addAction(tasks.callbacks.run(this, spawnEffect));
    addAction(tasks.motion.leave((Controllable) this));
    endAttack();
    disableShooting();
    markForRemoval();
    addDeathRing(scheme.glow, 200f);
    // Two death rings, at 200 and 300, where the smaller enemies add one.
    addDeathRing(scheme.glow, 300f);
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
        stage.schedule(behaviors.drops.scatter(stage, 10.0f, 10));
        stage.schedule(behaviors.removal.remove(self));
      }
    });
  }
}
