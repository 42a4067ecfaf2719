/*
 * Builds a boss that, when constructed, sets its hitbox, sprite, entrance moves and look, then
 * assembles its attacks and queues them as one script. A ring spawner fires aimed volleys in
 * bursts. A spiral task sends out beams that seed more bullets. Both, together with an aimed
 * volley task and a wander step, are queued on a DeferredCalls that a RandomScheduler runs. Three
 * follower beams are spawned first. A spell timer shares the toPlayer flag with the spiral beams.
 * Leaving through the bottom edge is queued after the scheduler action.
 */
package com.symeto.boss.spell2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.effect.sequence.SpellScripts;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.motion.Edge;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.script.task.SpawnerItem;
import com.symeto.SymeTo.stage.SpellStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.style.Mode;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.bullet2.FollowerBullet;
import com.symeto.entities.shots.basic.SpellEffect;
import com.symeto.entities.shots.basic.SpellEffect.SpellParams;

public final class BossAttackPattern extends SpellCardAttack {
  /**
   * Copied into speed once in the constructor and kept as the boss's starting speed.
   */
  private int initialSpeed;
  /** The game's action factories (actions) under the name this spell's shots are moved by. */
  final com.symeto.SymeTo.actions.ActionFactory2 movement = this.actions;

  public BossAttackPattern(final GameScreen game, final SpellStage boss) {
    super(game, boss);
    final Circle hitbox = game.physics.shapes.create(this);
    hitbox.radius = 15.0f;
    this.pattern = hitbox;
    this.makeSolid();
    this.makeTargetable();
    this.setSprite(loader.sprites.bosses.main);
    this.setSize(5.0f);
    this.floatHeight = 40.0f;
    this.initialSpeed = GameConstants.bossSpeed;
    this.speed = this.initialSpeed;
    this.autoRemove = false;
    this.isBoss = true;
    if (boss.showAura) {
      this.addAura(Colors.glow, 40.0f);
    }
    this.setEntrance(40.0f, boss.entrySpeed, Easing.inOut, 5.0f);
    // Each move is followed by awaitMove, so the camera-focus approach ends before the move to the
    // entry point starts; either step is skipped when its point is null.
    if (boss.cameraFocus != null) {
      this.moveToward(boss.cameraFocus, 30.0f);
      this.awaitMove();
    }
    if (boss.entryPoint != null) {
      this.moveTo(boss.entryPoint, boss.entryFrames);
      this.awaitMove();
    }
    this.setGlow(Colors.glow, Interpolation.f);
    this.startIdle();
    this.setDeathEffect(boss.profile.deathEffect);
    this.drawShadow = false;
    final ColorScheme baseColor = ColorScheme.PRIMARY;
    final ColorScheme largeColor = ColorScheme.SECONDARY;
    final ColorScheme beamColor = ColorScheme.TERTIARY;
    // Starts false and is handed to both the spell timer and every spiral beam's speed.until
    // action, so they all read the same flag.
    final BooleanState toPlayer = new BooleanState(false);
    final SpellParams topPatternParams = new SpellParams();
    topPatternParams.speed = 13.0f;
    topPatternParams.color = baseColor.tint;
    topPatternParams.layer = GameConstants.smallLayer;
    final BossAttackPattern parent = this;
    // ring of 20 bullets aimed around the player, shifted every fifth volley
    final SpawnerItem cross = new SpawnerItem() {
      // Its length of 25 matches the 5 × 5 spawn tasks that one burst queues.
      private final Cycler cycle = new Cycler(25);
      private float baseAngle = 0.0f;

      @Override
      public final void spawn() {
        // The boss re-aims only when the cycle is at its start, so the volleys of one cycle share
        // the angle taken from game.targeting for the boss.
        if (this.cycle.atStart()) {
          this.baseAngle = game.targeting.angleTo(parent);
        }
        float offset = 0.0f;
        // index / 5 counts groups of five and % 2 alternates them: index 0–4 gives offset 0, 5–9
        // gives 9, 10–14 gives 0, 15–19 gives 9 and 20–24 gives 0.
        if (this.cycle.index / 5 % 2 == 1) {
          offset = 9.0f;
        }
        // The launch speed is interpolated between 17 and 3 by the cycle's progress; each bullet
        // then ramps from it to 3 over 30 frames.
        final float startSpeed = Interpolation.a.apply(17.0f, 3.0f, this.cycle.progress());
        for (int i = 0; i < 20; i++) {
          // 342 equals 19 × 18, the span of 20 angles spaced 18 degrees apart, and 18 is 360 / 20.
          final float angle = GameUtils.spreadAngle(20, i, 342.0f, this.baseAngle + offset, true, Interpolation.a);
          final AimedShot bullet = game.bullets.obtain(game, boss).spawn(topPatternParams);
          bullet.setPosition(parent.position);
          bullet.setAngle(angle);
          bullet.addAction(parent.movement.speed.ramp(bullet, startSpeed, 3.0f, com.symeto.SymeTo.style.Mode.normal, 30, Interpolation.a));
          this.add(bullet);
        }
        // One muzzle effect and sound per volley rather than per bullet, added after the loop.
        this.add(game.particles.muzzle.small.create(game, boss, parent, topPatternParams.color, game.loader.sounds.shots.small));
        // Advanced last, so the index and progress read above belong to this volley.
        this.cycle.advance();
      }
    };
    final Runnable burst = new Runnable() {
      @Override
      public final void run() {
        // 5 × 5 = 25 spawn tasks, each followed by a one-frame wait, one per step of the Cycler.
        for (int i = 0; i < 5; i++) {
          for (int j = 0; j < 5; j++) {
            parent.addAction(parent.actions.spawn.task(cross));
            parent.waitFrames(1);
          }
        }
      }
    };
    final SpellParams largeParams = new SpellParams();
    largeParams.speed = 25.0f;
    largeParams.color = largeColor.tint;
    largeParams.layer = GameConstants.largeLayer;
    final SpellParams smallParams = new SpellParams();
    smallParams.speed = 13.0f;
    smallParams.color = beamColor.tint;
    smallParams.layer = GameConstants.largeLayer;
    // Gets largeColor and the shared toPlayer flag; largeParams and smallParams style the bullets
    // its beams seed.
    final SpawnerItem spiral = new SpiralBulletTask(this, game, boss, largeColor, largeParams, smallParams, toPlayer);
    final Runnable spiralStart = new Runnable() {
      @Override
      public final void run() {
        parent.addAction(parent.actions.spawn.task(spiral));
      }
    };
    final IntState counter = new IntState(0);
    // Drawn once per boss and passed only to the aimed volley task.
    final int seed = game.random.nextInt(0, 10000000);
    final DeferredCalls defCall = new DeferredCalls(this);
    // Queued in this order: the burst, an option of 100, the aimed volley task, a wander step that
    // calls spiralStart, and an option of 60.
    defCall.queue(burst);
    defCall.queueOption(100);
    final SpellScripts scripts = sequences.spellScripts;
    final PlayerShip player = boss.arena.player;
    defCall.queue(new SpellScripts.AimedVolleyTask(scripts, this, player, counter, seed));
    defCall.queue(sequences.spell.wander(this, true, 1, com.symeto.SymeTo.style.Mode.alternate, false, spiralStart));
    defCall.queueOption(60);
    // The scheduler holds only defCall and is run by the script action queued below.
    final RandomScheduler engine = new RandomScheduler(game.random, false);
    engine.add(defCall);
    final FollowerBullet thinFollower = new FollowerBullet(game, boss, this, beamColor.tint, game.loader.beams.thin, -1.0f);
    final FollowerBullet mediumFollower = new FollowerBullet(game, boss, this, beamColor.tint, game.loader.beams.medium, -2.0f);
    final FollowerBullet wideFollower = new FollowerBullet(game, boss, this, beamColor.tint, game.loader.beams.wide, 2.0f);
    // All three followers get the same phase; thin sets sizeStep while medium and wide set
    // sizeScale.
    thinFollower.addPhase(0.9f, 100);
    thinFollower.sizeStep = 0.05f;
    mediumFollower.sizeScale = 0.1f;
    mediumFollower.addPhase(0.9f, 100);
    wideFollower.sizeScale = 0.1f;
    wideFollower.addPhase(0.9f, 100);
    this.setSpellTimer(3000, 10000, toPlayer);
    // Actions added between beginScript and endScript form the boss's script in this order: three
    // followers, the scheduler run, then the exit at the bottom edge, with the charge effect
    // played in between.
    this.beginScript();
    this.addAction(actions.spawn.follower(thinFollower));
    this.addAction(actions.spawn.follower(mediumFollower));
    this.addAction(actions.spawn.follower(wideFollower));
    effects.charge.play(this, boss, boss.titles.pick(0, 25), Colors.spark);
    this.addAction(actions.schedule.run(this, engine));
    this.addAction(actions.exit.leave(this, Edge.BOTTOM));
    this.endScript();
    this.activate();
    final Color flash = Color.a;
    // A second setDeathEffect call, using the flash colour for both colour arguments together with
    // the burst and flash effects.
    this.setDeathEffect(50, 1000, flash, flash, loader.effects.deathBurst, loader.effects.deathFlash);
  }
}
