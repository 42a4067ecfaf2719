/*
 * Builds a three-phase boss attack on the SpellCardAttack base. The constructor sets up the boss's
 * hit circle and sprite layers, and a chain of attached bodies: outer arm, then boss, then inner
 * hub. Each phase then creates orbiting shots with createOrbiters, fills parameter holders and
 * registers its patterns on a RandomScheduler. The static access$NNNN methods turn one holder into
 * actions queued on the boss, one per target shot. The Config classes map the scripts' field names
 * onto those holders through of() and params(), and the run* methods and Config overloads convert
 * and delegate.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.Tier;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.entity.shot.Shot;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.logic.actions.entity.MotionActions;
import com.symeto.SymeTo.render.RenderMode;
import com.symeto.SymeTo.sprite.Anchor;
import com.symeto.SymeTo.stage.Stage;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.DepthLayers;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.attack.effect.warning.WarningMarker;
import com.symeto.attack.pattern.shot.ShotPattern;
import com.symeto.attack.pattern.shot.variant.LaserPattern;
import com.symeto.attack.pattern.shot.variant.RingPattern;
import com.symeto.attack.pattern.shot.variant.ScatterPattern;

import java.util.Iterator;

/**
 * Each constructor run records three phases on the base class; the static helpers below are called
 * from the phase runnables with this instance passed as boss.
 */
public final class BossPatternBuilder extends SpellCardAttack {
   /**
    * Copied from Shot's static shotCount and shotInterval when an instance is created, after the
    * base constructor has returned.
    */
   float originX = Shot.shotCount;
   float originY = Shot.shotInterval;
   /**
    * The boss attaches itself to this body in the constructor, so the chain runs outerArm, then
    * the boss, then innerHub.
    */
   Bullet2 outerArm;
   /**
    * Set to 5 in the constructor; the dash pattern tweens the aura to 0 during the dash and back
    * to this value afterwards.
    */
   private float orbitRadius;
   /**
    * Attached to the boss; every orbiter from createOrbiters attaches here, and access$3200 turns
    * this body by 360 degrees to swing them all together.
    */
   Bullet2 innerHub;
   /**
    * Holds DepthLayers.BOSS and is copied into depth; the dash pattern moves the boss to
    * DepthLayers.DASH and sets this value back afterwards.
    */
   private int baseSpeed;

   // ---- the boss's own state and steps, as the constructor calls them ----

   /** The game's action factories (actions) under the names the phases read them by. */
   final com.symeto.SymeTo.actions.ActionFactory2 setupActions = this.actions, intros = this.actions;
   /** The same factories under the name the volleys move their shots by. */
   final com.symeto.SymeTo.actions.ActionFactory2 bulletListeners = this.actions;
   /**
    * The stage the boss fights in, under the name the phase runnables build their shots on and
    * read the grid from ($6, $8, $21); it hides the bullet group's list of the same name.
    */
   final com.symeto.SymeTo.debug.GameStage bullets;
   /**
    * The layers the $21 stream puts its entity on: first laserMapC (the laser layer), then
    * renderFrames - 1, one below the boss.
    */
   int laserMapC = DepthLayers.LASER, renderFrames = DepthLayers.BOSS;
   /** The boss's hit circle. */
   Circle collider;
   /** Whether the player's homing shots aim at the boss. */
   boolean targetable = true;
   /** Whether the boss is kept inside the field. */
   boolean clampToBounds = true;
   /**
    * Set to true by the constructor.
    */
   boolean isBoss;
   /** Radius of the glow drawn around the boss. */
   float auraRadius;
   /** The render mode the boss is drawn with, and its layers. */
   com.symeto.SymeTo.render.RenderMode renderMode = com.symeto.SymeTo.render.RenderMode.NORMAL;
   /**
    * Stored by addSpriteLayer, addTrailLayer and addOverlayLayer; only bodySprite is also applied
    * with setSprite, and only when it is not null.
    */
   com.badlogic.gdx.graphics.g2d.o bodySprite, trailSprite, overlaySprite;
   /**
    * Size given to addSpriteLayer (40 from the constructor) and length given to addTrailLayer
    * (30).
    */
   float bodySize, trailLength;
   com.symeto.SymeTo.sprite.Anchor bodyAnchor;
   Color overlayTint;
   /** Whether the layers set so far are fixed; finishGraphics fixes them all. */
   boolean layersLocked, graphicsReady, physicsReady;

   /** Starts setting up the boss's layers. */
   final void initGraphics() {
      // Both flags start false here and turn true in finishGraphics, so graphicsReady is false
      // while layers are being added.
      graphicsReady = false;
      layersLocked = false;
   }

   /** Starts the boss's physics: it takes part in collisions. */
   final void initPhysics() {
      physicsReady = true;
   }

   /** The entrance, drawn with mode; entranceFrames is how long it lasts. */
   float entranceFrames;

   /**
    * Stores mode and frames; the constructor calls this only when stage.entranceEnabled, and its
    * later setRenderMode call replaces renderMode with ADDITIVE, so only entranceFrames keeps this
    * call's value.
    */
   final void playEntrance(com.symeto.SymeTo.render.RenderMode mode, float frames) {
      this.renderMode = mode;
      this.entranceFrames = frames;
   }

   /**
    * Stores the body layer's values; with a null sprite, the idle sprite the constructor set
    * earlier stays in place.
    */
   final void addSpriteLayer(float size, com.badlogic.gdx.graphics.g2d.o sprite, com.symeto.SymeTo.sprite.Anchor anchor, float scale) {
      this.bodySize = size;
      this.bodySprite = sprite;
      this.bodyAnchor = anchor;
      if (sprite != null) {
         this.setSprite(sprite);
      }
   }

   /**
    * Stores the trail sprite and length; the constructor calls lockLayer right after.
    */
   final void addTrailLayer(com.badlogic.gdx.graphics.g2d.o sprite, float length) {
      this.trailSprite = sprite;
      this.trailLength = length;
   }

   final void addOverlayLayer(com.badlogic.gdx.graphics.g2d.o sprite, Color tint) {
      this.overlaySprite = sprite;
      this.overlayTint = tint;
   }

   /** Fixes the layer added last. */
   final void lockLayer() {
      // Sets layersLocked; the constructor calls it after each optional layer it adds.
      layersLocked = true;
   }

   /** Draws the boss with mode, eased in along path. */
   final void setRenderMode(com.symeto.SymeTo.render.RenderMode mode, Interpolation path) {
      // Stores mode in renderMode, the same field playEntrance writes.
      this.renderMode = mode;
   }

   /** Ends the layer setup. */
   final void finishGraphics() {
      // Sets both flags that initGraphics cleared; the constructor calls it once, after all
      // layers.
      graphicsReady = true;
      layersLocked = true;
   }

   /**
    * Returns createOrbiters(count) for boss, the same as spawnBullets.
    */
   static a_2<Shot> access$500(BossPatternBuilder boss, int count) {
      return boss.createOrbiters(count);
   }

   /**
    * interpolateWait under the names the phase runnables call between rows or groups: waits the
    * eased share of frames that falls between step index and the next of count steps.
    */
   final int waitStaggered(int frames, int index, int count, Interpolation curve) {
      // Returns interpolateWait's result unchanged, as spawnGroup does with the same arguments.
      return this.interpolateWait(frames, index, count, curve);
   }

   /**
    * Same delegation as waitStaggered, under the name a group spawn reads it by.
    */
   final int spawnGroup(int frames, int index, int count, Interpolation curve) {
      return this.interpolateWait(frames, index, count, curve);
   }

   /** access$500 under the name the phase runnables call: count new orbiters on the inner hub. */
   static a_2<Shot> spawnBullets(BossPatternBuilder boss, int count) {
      return boss.createOrbiters(count);
   }

   /**
    * Sets up the boss body, then builds three phases in turn. Each phase creates its orbiters,
    * holders and patterns first, then makes its calls between beginScript and endScript, and ends
    * with addPhase.
    */
   public BossPatternBuilder(final GameScreen screen, final Stage stage) {
      super(screen, stage);
      this.bullets = stage;
      // The collider system creates a circle owned by this boss; its radius of 15 is separate from
      // hitRadius, which is set to 40 below.
      final Circle collider = screen.systems.colliders.create(this);
      collider.radius = 15.0F;
      this.collider = collider;
      // Overrides the field's initial true.
      this.targetable = false;
      this.initGraphics();
      this.initPhysics();
      this.setSprite(resources.sprites.boss.idle);
      this.setScale(5.0F);
      this.hitRadius = 40.0F;
      // depth must be set before the first createOrbiters call below, because each orbiter takes
      // this.depth - 1.
      this.baseSpeed = DepthLayers.BOSS;
      this.depth = this.baseSpeed;
      this.clampToBounds = false;
      this.isBoss = true;
      this.orbitRadius = 5.0F;
      this.auraRadius = 5.0F;
      // Runs only when the stage enables it; the 40-frame length lands in entranceFrames.
      if (stage.entranceEnabled) {
         this.playEntrance(RenderMode.NORMAL, 40.0F);
      }

      // Passes stage.sprite; a null one leaves the idle sprite set above.
      this.addSpriteLayer(40.0F, stage.sprite, Anchor.CENTER, 5.0F);
      // The optional trail and overlay layers are each locked straight after being added.
      if (stage.trail != null) {
         this.addTrailLayer(stage.trail, 30.0F);
         this.lockLayer();
      }

      if (stage.overlay != null) {
         this.addOverlayLayer(stage.overlay, stage.overlayTint);
         this.lockLayer();
      }

      // Comes after the entrance call, so renderMode ends as ADDITIVE whether or not the entrance
      // ran.
      this.setRenderMode(RenderMode.ADDITIVE, Interpolation.f);
      this.finishGraphics();
      // outerArm and innerHub are new bodies on the same stage. Attaching the boss to outerArm and
      // innerHub to the boss gives the chain the orbiters hang from, and both bodies are spawned
      // through setupActions.
      this.outerArm = new Bullet2(screen, stage);
      this.innerHub = new Bullet2(screen, stage);
      this.attachTo(this.outerArm);
      this.innerHub.attachTo(this);
      this.addAction(this.setupActions.spawn.add(this.outerArm));
      this.addAction(this.setupActions.spawn.add(this.innerHub));

      // Phase 1: ten orbiters, each also wrapped in its own single-element group
      final RectGenerator wanderArea = new RectGenerator(stage.grid.point(0, 25), 100.0F, 100.0F);
      // Ten orbiters; createOrbiters advances their shared angle by 360 / 10 = 36 degrees per
      // orbiter.
      final a_2<Shot> orbiters = this.createOrbiters(10);
      // Each orbiter also goes into its own one-element group, so singleGroups holds as many
      // groups as orbiters holds shots (ten here), in the same order.
      a_2 singleGroups = new a_2();
      Iterator iterator = orbiters.iterator();

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         a_2 group = new a_2();
         group.a(shot);
         singleGroups.a((Object)group);
      }

      BossPatternBuilder$1 wanderPattern = new BossPatternBuilder$1(this, orbiters, wanderArea, singleGroups);
      // A second set of five orbiters on the same hub (angle step 72). Both sets are spawned in
      // this phase, and only fixedOrbiters is handed to the spiral runnable.
      final a_2 fixedOrbiters = this.createOrbiters(5);
      // A final local through which the anonymous runnables read the builder.
      final BossPatternBuilder boss = this;
      // Spins and moves to the centre, then spirals, then streams. The first boss.delay(60)
      // matches the 60-frame spin and the 60-frame moveTo queued just before it.
      Runnable spiralPattern = new Runnable() {
         @Override
         public final void run() {
            // beginCharge here and endCharge below bracket the spin and the move to the centre.
            boss.addAction(boss.actions.visual.beginCharge(boss));
            SpinParams spin = new SpinParams((byte)0);
            spin.targets = fixedOrbiters;
            spin.duration = 60;
            // Turns innerHub 360 degrees over spin.duration = 60 frames and queues a $14 action on
            // each of the five orbiters.
            BossPatternBuilder.access$3200(boss, spin);
            // Moves the boss to grid point (0, 0) over 60 frames, the same length as the spin.
            boss.addAction(boss.actions.motion.moveTo(boss, stage.grid.point(0, 0), 60, Interpolation.d));
            boss.delay(60);
            // Style for the spiral's trail shots, stored in spiral.trailStyle.
            ShotPattern.Config trail = new ShotPattern.Config();
            trail.speed = 10.0F;
            trail.renderMode = RenderMode.ADDITIVE;
            trail.depth = DepthLayers.SPIRAL_SHOT;
            boss.addAction(boss.actions.visual.endCharge(boss));
            SpiralParams spiral = new SpiralParams((byte)0);
            spiral.targets = fixedOrbiters;
            // access$3700 hands this whole holder to one BossPatternBuilder$2 runner per orbiter.
            spiral.arms = 15;
            spiral.burstCount = 15;
            spiral.spacing = 10;
            spiral.shotsPerArm = 3;
            spiral.burstDelay = 10;
            spiral.startSpeed = 10.0F;
            spiral.endSpeed = 50.0F;
            spiral.lifetime = 30;
            spiral.startDir = Interpolation.d;
            spiral.endDir = Interpolation.d;
            spiral.tint = Color.h;
            spiral.bulletType = DepthLayers.SPIRAL_SHOT;
            spiral.layers = 3;
            spiral.curve = 0.5F;
            spiral.pauseFrames = 40;
            spiral.sides = 3;
            spiral.stepFrames = 20;
            spiral.sizeStep = 50;
            spiral.extra = 10;
            spiral.trailStyle = trail;
            // Starts one runner per orbiter, numbered from 1, and queues their completion flags on
            // the boss.
            BossPatternBuilder.access$3700(boss, spiral);
            boss.delay(60);
            StreamParams stream = new StreamParams((byte)0);
            stream.targets = fixedOrbiters;
            // access$3600 also puts a glow on the boss and calls waitUntilExpired on a countdown
            // it builds from the targets.
            stream.interval = 10;
            BossPatternBuilder.access$3600(boss, stream);
         }
      };
      BossPatternBuilder$15 summonPattern = new BossPatternBuilder$15(this, stage, screen);
      // Scheduler on the screen's random source; phase 3 also passes true, phase 2 passes false.
      RandomScheduler scheduler = new RandomScheduler(screen.random, true);
      // wanderPattern is registered twice, by addAt(0) and by add, and spiralPattern once, by add.
      scheduler.addAt(0, wanderPattern);
      // summonPattern takes the arguments (2, 3), the same form phase 3 uses for its third
      // pattern.
      scheduler.addEvery(2, 3, summonPattern);
      scheduler.add(wanderPattern);
      scheduler.add(spiralPattern);
      this.setMusic(stage.audio.bossMusic);
      // Phases 1 and 2 pass 3000 and 10000; phase 3 passes 2000 and 10000.
      this.setPhase(3000, 10000);
      // Each phase makes the same calls in this order: beginScript, an appear action, spawn
      // actions for its bodies, runSchedule, endScript, then addPhase.
      this.beginScript();
      // Phase 1 uses appear; phases 2 and 3 use appearAt with grid point (0, 25) and ADDITIVE.
      this.intros.boss.appear(this);
      // All fifteen orbiters (ten wandering, five fixed) are spawned before the schedule starts.
      this.addAction(this.actions.spawn.addAll(orbiters));
      this.addAction(this.actions.spawn.addAll(fixedOrbiters));
      this.addAction(this.actions.scripts.runSchedule(this, scheduler));
      this.endScript();
      this.addPhase();

      // Phase 2: five orbiters split into three lanes (middle, inner pair, outer pair)
      BossPatternBuilder$16 chargePattern = new BossPatternBuilder$16(this, screen, stage);
      // Five orbiters; createOrbiters' step is 360 / 5 = 72 degrees.
      a_2 fanOrbiters = this.createOrbiters(5);
      // laneGroups holds three groups in the order middle, inner, outer: index 2 alone, then
      // indices 1 and 3, then indices 0 and 4. Each pair holds orbiters the same number of places
      // from the middle one.
      a_2 laneGroups = new a_2();
      a_2 middleLane = new a_2();
      a_2 innerLanes = new a_2();
      a_2 outerLanes = new a_2();
      outerLanes.a(fanOrbiters.a(0));
      innerLanes.a(fanOrbiters.a(1));
      middleLane.a(fanOrbiters.a(2));
      innerLanes.a(fanOrbiters.a(3));
      outerLanes.a(fanOrbiters.a(4));
      laneGroups.a((Object)middleLane);
      laneGroups.a((Object)innerLanes);
      laneGroups.a((Object)outerLanes);
      // Left at its defaults (null targets, duration 0) when handed to chasePattern.
      SpinParams idleSpin = new SpinParams((byte)0);
      // A 300 by 200 area at grid point (0, 25), wider than phase 1's 100 by 100.
      RectGenerator chaseArea = new RectGenerator(stage.grid.point(0, 25), 300.0F, 200.0F);
      // Fan from 150 to 250 in 25 steps over the five orbiters; access$3800 weights the two angles
      // for each orbiter.
      FanParams fan = new FanParams((byte)0);
      fan.targets = fanOrbiters;
      fan.startAngle = 150.0F;
      fan.endAngle = 250.0F;
      fan.steps = 25;
      // tetherAnchor hangs from the boss and laserTarget from tetherAnchor, so both follow the
      // boss; laserTarget is placed at (0, -400) after attaching.
      Bullet2 tetherAnchor = new Bullet2(screen, stage);
      tetherAnchor.attachTo(this);
      Bullet2 laserTarget = new Bullet2(screen, stage);
      laserTarget.attachTo(tetherAnchor);
      laserTarget.setPosition(0.0F, -400.0F);
      // tether.count is 25; access$3900 attaches each orbiter to the pivot and queues the $4
      // action only when count is above 0.
      TetherParams tether = new TetherParams((byte)0);
      tether.targets = fanOrbiters;
      tether.pivot = tetherAnchor;
      tether.count = 25;
      StreamParams fanStream = new StreamParams((byte)0);
      fanStream.targets = fanOrbiters;
      fanStream.interval = 8;
      LaserPattern.Config laser = new LaserPattern.Config();
      laser.speed = 10.0F;
      laser.chargeFrames = 40;
      laser.fireFrames = 40;
      laser.width = 10;
      laser.chargeCurve = Interpolation.k_2;
      laser.fadeCurve = Interpolation.j;
      // Assigns the position object itself, so laser.target sees laserTarget's position as it
      // changes.
      laser.target = laserTarget.position;
      laser.color = Color.h;
      laser.depth = DepthLayers.LASER;
      // Forty-shot ring with range 70; phase 3's homing ring uses 20 and 50.
      RingParams ring = new RingParams((byte)0);
      ring.speed = 8.0F;
      ring.range = 70.0F;
      ring.count = 40;
      ring.spread = Interpolation.n;
      ring.tint = Color.h;
      ring.style = DepthLayers.RING_SHOT;
      // chasePattern receives every phase-2 holder and body built above.
      BossPatternBuilder$17 chasePattern = new BossPatternBuilder$17(this, screen, idleSpin, fanOrbiters, chaseArea, tetherAnchor, laserTarget, tether, fan, laneGroups, ring, laser, fanStream, stage);
      // Passes false where phases 1 and 3 pass true.
      RandomScheduler alternatingScheduler = new RandomScheduler(screen.random, false);
      // The charge and chase patterns take offsets 0 and 1 with period 2.
      alternatingScheduler.addEvery(0, 2, chargePattern);
      alternatingScheduler.addEvery(1, 2, chasePattern);
      this.setPhase(3000, 10000);
      this.beginScript();
      this.intros.boss.appearAt(this, stage, stage.grid.point(0, 25), RenderMode.ADDITIVE);
      // Spawns the anchor, the laser target and the five orbiters; the lane groups and holders
      // only refer to these.
      this.addAction(this.actions.spawn.add(tetherAnchor));
      this.addAction(this.actions.spawn.add(laserTarget));
      this.addAction(this.actions.spawn.addAll(fanOrbiters));
      this.addAction(this.actions.scripts.runSchedule(this, alternatingScheduler));
      this.endScript();
      this.addPhase();

      // Phase 3: ring bursts, a dash at the player and a sweeping scatter, in rotation
      final a_2 fixedCircleSpread = this.createOrbiters(10);
      a_2 spreadGroups = new a_2();
      Iterator spreadIterator = fixedCircleSpread.iterator();

      while(spreadIterator.hasNext()) {
         Shot shot = (Shot)spreadIterator.next();
         a_2 group = new a_2();
         group.a(shot);
         spreadGroups.a((Object)group);
      }

      RingParams homingRing = new RingParams((byte)0);
      homingRing.speed = 8.0F;
      homingRing.range = 50.0F;
      homingRing.count = 20;
      homingRing.spread = Interpolation.k_2;
      homingRing.tint = Color.h;
      // this.depth - 1 is the depth createOrbiters gives each orbiter, so the ring shares their
      // layer.
      homingRing.style = this.depth - 1;
      BossPatternBuilder$18 ringPattern = new BossPatternBuilder$18(this, fixedCircleSpread, spreadGroups, homingRing);
      // Dash at the player: clamp the target, warn for 60 frames while a stream runs, dash with
      // the boss invulnerable and its orbiters not firing, take a 10-frame overshoot, then undo
      // each change the dash made.
      Runnable dashPattern = new Runnable() {
         @Override
         public final void run() {
            Vector2 dash = new Vector2();
            Vector2 overshoot = new Vector2();
            // The dash target starts from the player's position.
            dash.a(stage.player.position);
            RectGenerator bounds = stage.bounds;
            // keep the dash target at least 100 units inside the stage edges
            if (dash.b > bounds.height / 2.0F - 100.0F) {
               dash.b = bounds.height / 2.0F - 100.0F;
            } else if (dash.b < -bounds.height / 2.0F + 100.0F) {
               dash.b = -bounds.height / 2.0F + 100.0F;
            }

            // Same clamp on the horizontal axis, using bounds.width.
            if (dash.a > bounds.width / 2.0F - 100.0F) {
               dash.a = bounds.width / 2.0F - 100.0F;
            } else if (dash.a < -bounds.width / 2.0F + 100.0F) {
               dash.a = -bounds.width / 2.0F + 100.0F;
            }

            dash.b(boss.position);
            overshoot.a(dash);
            // At least 40 frames. A dash.c() of 900 gives round(900 / 15) = 60 frames; one of 300
            // gives 20, so the floor of 40 applies.
            int dashFrames = Math.max(Math.round(dash.c() / 15.0F), 40);
            // The factors 0.8 and 0.2 add to 1; dash feeds the dashFrames-long moveBy and
            // overshoot feeds the 10-frame moveBy after it.
            dash.b(0.8F);
            overshoot.b(0.2F);
            // The lifetime covers the 10- and 50-frame delays, the dash and the 10-frame
            // overshoot: with dashFrames 40 it is 40 + 60 + 10 = 110 frames.
            Bullet2 marker = new WarningMarker(screen, stage, dashFrames + 60 + 10, Color.A);
            // Placed at boss.position plus both moveBy offsets, the point where the two moves end
            // together.
            marker.setPosition(boss.position.a + dash.a + overshoot.a, boss.position.b + dash.b + overshoot.b);
            boss.addAction(boss.actions.spawn.add(marker));
            // A 60-frame warning, matching the delay(10) and delay(50) that come before the dash
            // starts.
            boss.addAction(boss.actions.visual.warn(boss, screen.assets.sounds.charge, 60, Bullet2.Mark.CIRCLE, 40.0F));
            boss.delay(10);
            StreamParams stream = new StreamParams((byte)0);
            stream.targets = fixedCircleSpread;
            stream.interval = 8;
            // The stream starts 10 frames into the warning.
            BossPatternBuilder.access$3600(boss, stream);
            boss.delay(50);
            // A flash at the boss's position as the dash begins.
            EffectActor flash = screen.effects.presets.flash.create(screen, stage);
            flash.placeAt(boss.position);
            boss.addAction(boss.actions.visual.beginCharge(boss));
            boss.addAction(boss.actions.spawn.add(flash));
            boss.addAction(boss.actions.visual.startBlur(boss));
            // From here until after the dash, the boss is not vulnerable and draws at
            // DepthLayers.DASH; the steps after the dash set both back.
            boss.addAction(boss.actions.damage.setVulnerable(boss, false));
            boss.addAction(boss.actions.motion.setDepth(boss, DepthLayers.DASH));
            boss.addAction(boss.actions.visual.startAfterimage(boss));
            // The aura, move and stretch all run over dashFrames, so they finish together.
            boss.addAction(boss.actions.visual.tweenAura(boss, 0.0F, dashFrames, Interpolation.a));
            boss.addAction(boss.actions.motion.moveBy(boss, dash, dashFrames, Interpolation.a));
            boss.addAction(boss.actions.visual.stretch(boss, 200.0F, dashFrames, Interpolation.k_2));
            // Orbiters stop firing for the dash and are turned back on at the end of this
            // runnable.
            Iterator orbiterIterator = fixedCircleSpread.iterator();

            while(orbiterIterator.hasNext()) {
               Shot shot = (Shot)orbiterIterator.next();
               boss.addAction(boss.actions.firing.setFiring(shot, false));
            }

            // Waits out the dashFrames-long move before the overshoot.
            boss.delay(dashFrames);
            // The aura returns to orbitRadius over the same 10 frames as the overshoot and relax,
            // and delay(10) waits for them.
            boss.addAction(boss.actions.visual.tweenAura(boss, boss.orbitRadius, 10, Interpolation.a));
            boss.addAction(boss.actions.motion.moveBy(boss, overshoot, 10, Interpolation.a));
            boss.addAction(boss.actions.visual.relax(boss, 200.0F, 10, Interpolation.j));
            boss.delay(10);
            // Shake, then undo what the dash changed: depth back to baseSpeed, vulnerability,
            // blur, afterimage and charge.
            boss.addAction(boss.actions.motion.shake(boss, 20.0F, 30));
            boss.addAction(boss.actions.motion.setDepth(boss, boss.baseSpeed));
            boss.addAction(boss.actions.damage.setVulnerable(boss, true));
            boss.addAction(boss.actions.visual.stopBlur(boss));
            boss.addAction(boss.actions.visual.stopAfterimage(boss));
            boss.addAction(boss.actions.visual.endCharge(boss));
            orbiterIterator = fixedCircleSpread.iterator();

            while(orbiterIterator.hasNext()) {
               Shot shot = (Shot)orbiterIterator.next();
               boss.addAction(boss.actions.firing.setFiring(shot, true));
            }
         }
      };
      // A 180 sweep over 70 frames; access$3300 builds one $5 action per orbiter from it.
      SweepParams sweep = new SweepParams((byte)0);
      sweep.targets = fixedCircleSpread;
      sweep.sweepAngle = 180.0F;
      sweep.startOffset = 0.0F;
      sweep.frames = 70;
      sweep.easing = Interpolation.k_2;
      ScatterParams scatter = new ScatterParams((byte)0);
      scatter.targets = fixedCircleSpread;
      // One scatter per orbiter, with offset 0.
      scatter.count = 1;
      scatter.offset = 0.0F;
      ScatterPattern.Config scatterConfig = new ScatterPattern.Config();
      scatterConfig.speed = 10.0F;
      scatterConfig.distance = 150.0F;
      // Math.round of whole numbers leaves 14, 21 and 14 frames, 49 in all for rise, hold and
      // fall.
      scatterConfig.riseFrames = Math.round(14.0F);
      scatterConfig.holdFrames = Math.round(21.0F);
      scatterConfig.fallFrames = Math.round(14.0F);
      scatterConfig.riseCurve = Interpolation.f;
      scatterConfig.fallCurve = Interpolation.e;
      scatterConfig.color = Color.h;
      // Takes the depth of the Shot that fixedCircleSpread.a(0) returns, which createOrbiters set
      // to this.depth - 1.
      scatterConfig.depth = ((Shot)fixedCircleSpread.a(0)).depth;
      scatter.bulletConfig = scatterConfig;
      StreamParams spreadStream = new StreamParams((byte)0);
      spreadStream.targets = fixedCircleSpread;
      spreadStream.interval = 8;
      // Additive style for sweepPattern's aimed shots.
      ShotPattern.Config aimedTrail = new ShotPattern.Config();
      aimedTrail.speed = 10.0F;
      aimedTrail.renderMode = RenderMode.ADDITIVE;
      aimedTrail.depth = DepthLayers.AIMED_SHOT;
      BossPatternBuilder$20 sweepPattern = new BossPatternBuilder$20(this, sweep, scatter, spreadStream, fixedCircleSpread, screen, stage, aimedTrail);
      // Ring, dash and sweep take offsets 0, 1 and 2 of period 3.
      RandomScheduler rotationScheduler = new RandomScheduler(screen.random, true);
      rotationScheduler.addEvery(0, 3, ringPattern);
      rotationScheduler.addEvery(1, 3, dashPattern);
      rotationScheduler.addEvery(2, 3, sweepPattern);
      // Phase 3 passes 2000 where the first two phases pass 3000.
      this.setPhase(2000, 10000);
      this.beginScript();
      this.intros.boss.appearAt(this, stage, stage.grid.point(0, 25), RenderMode.ADDITIVE);
      this.addAction(this.actions.spawn.addAll(fixedCircleSpread));
      this.addAction(this.actions.scripts.runSchedule(this, rotationScheduler));
      this.endScript();
      this.addPhase();
      // The same colour is passed for both colour arguments.
      Color deathColor = Color.a;
      this.setDeathEffect(50, 1000, deathColor, deathColor, resources.deathEffects.burst, resources.deathEffects.shards);
   }

   // Creates orbiters attached to the inner hub, spread evenly around the full circle.
   private a_2<Shot> createOrbiters(int count) {
      a_2<Shot> orbiters = new a_2<>();
      // One FloatState is passed to every orbiter and advanced after each hand-over.
      FloatState angle = new FloatState(0.0F);

      for(int index = 0; index < count; ++index) {
         Shot orbiter = new Shot(this.screen, this.stage);
         // One layer below the boss, so the constructor sets depth before its first call here.
         orbiter.depth = this.depth - 1;
         orbiter.attachTo(this.innerHub);
         orbiter.setOrbitAngle(angle);
         // Adds 360 / count per orbiter: 36 for ten, 72 for five. With a count of 0 the loop body
         // never runs and nothing is added.
         angle.add(360.0F / count);
         orbiters.a(orbiter);
      }

      return orbiters;
   }

   static void access$3200(BossPatternBuilder boss, SpinParams spin) {
      // Queues a 360-degree turn of innerHub over spin.duration, then one $14 action per target;
      // spin.targets must be non-null because its iterator is read.
      boss.addAction(boss.actions.motion.rotateBy(boss.innerHub, 360.0F, spin.duration, Interpolation.d));
      Iterator iterator = spin.targets.iterator();

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         boss.addAction(boss.actions.motion.perform(shot, new BossPatternBuilder$14(boss, shot, spin)));
      }
   }

   static void access$3300(BossPatternBuilder boss, SweepParams sweep) {
      Vector2 offset = new Vector2(0.0F, 1.0F).b(sweep.sweepAngle);
      Iterator iterator = sweep.targets.iterator();

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         // Each action gets its own copy of offset, so advancing offset for the next target leaves
         // the earlier copies unchanged.
         Vector2 start = new Vector2(offset);
         boss.addAction(boss.actions.motion.perform(shot, new BossPatternBuilder$5(boss, shot, sweep, start)));
         // Ten targets give 36-degree steps and 7 give about 51.43, so the ring closes. The
         // division only runs inside the loop, so an empty list never reaches it.
         offset.f(360.0F / sweep.targets.b);
      }
   }

   static void access$3400(BossPatternBuilder boss, RingParams ring) {
      // Copies the holder into one RingPattern.Config shared by every target's burst;
      // config.origin is boss.position itself, so it moves with the boss.
      RingPattern.Config config = new RingPattern.Config();
      config.speed = ring.speed;
      config.range = ring.range;
      config.count = ring.count;
      config.curve = ring.spread;
      config.color = ring.tint;
      config.depth = ring.style;
      config.origin = boss.position;
      Iterator iterator = ring.targets.iterator();

      while(iterator.hasNext()) {
         TransformActor target = (TransformActor)iterator.next();
         // $11 makes the ring for one target, and $12 runs it on that target with the holder's
         // settings.
         BossPatternBuilder$11 burst = new BossPatternBuilder$11(boss, config, target);
         boss.addAction(boss.actions.motion.perform(target, new BossPatternBuilder$12(boss, target, burst, ring)));
      }
   }

   static void access$3500(BossPatternBuilder boss, BurstParams burst) {
      Iterator iterator = burst.targets.iterator();

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         // For each shot, $8 is the volley and $9 the action that runs it on that shot.
         BossPatternBuilder$8 volley = new BossPatternBuilder$8(boss, burst, shot);
         boss.addAction(boss.actions.motion.perform(shot, new BossPatternBuilder$9(boss, shot, burst, volley)));
      }
   }

   static void access$3600(BossPatternBuilder boss, StreamParams stream) {
      // countdown starts from stream.targets.b; done and counter are single objects shared by
      // every shot's $21 action.
      Tier countdown = new Tier(stream.targets.b);
      BooleanState done = new BooleanState(false);
      IntState counter = new IntState(0);
      // An additive glow attached to and fitted to the boss; its own script waits 20 frames, then
      // follows.
      EffectActor glow = boss.screen.effects.create(boss.screen, boss.stage, boss.screen.assets.regions.glow);
      glow.renderMode = RenderMode.ADDITIVE.ordinal();
      glow.attachTo(boss);
      glow.fitToParent();
      glow.beginScript();
      glow.delay(20);
      glow.addAction(boss.actions.tracking.follow(glow));
      glow.endScript();
      boss.addAction(boss.actions.spawn.add(glow));
      Iterator iterator = stream.targets.iterator();

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         boss.addAction(boss.actions.motion.perform(shot, new BossPatternBuilder$21(boss, done, stream, counter, shot, countdown)));
      }

      // The boss waits here until countdown expires.
      boss.waitUntilExpired(countdown);
   }

   static void access$3700(BossPatternBuilder boss, SpiralParams spiral) {
      // One CircleGenerator and one allDone flag are shared by all runners.
      CircleGenerator shape = new CircleGenerator();
      BooleanState allDone = new BooleanState(false);
      Iterator iterator = spiral.targets.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         // index is raised before use, so the first target's runner gets 1 and the fifth gets 5.
         ++index;
         // Each runner gets its own done flag, queued on the boss straight after that runner;
         // allDone is queued once, after the last.
         BooleanState done = new BooleanState(false);
         boss.addAction(boss.actions.scripts.runConcurrent(boss, new BossPatternBuilder$2(boss, shape, spiral, shot, index, allDone, done)));
         boss.addAction(done);
      }

      boss.addAction(allDone);
   }

   static void access$3800(BossPatternBuilder boss, FanParams fan) {
      // direction starts at (1, 0) and is advanced by 180 / (count + 1) before each target: 30 for
      // five targets.
      Vector2 direction = new Vector2(1.0F, 0.0F);
      Iterator iterator = fan.targets.iterator();

      while(iterator.hasNext()) {
         Shot shot = (Shot)iterator.next();
         direction.f(180.0F / (fan.targets.b + 1));
         // closer to straight up means closer to the start value
         direction.c(Interpolation.f.apply(fan.endAngle, fan.startAngle, (90.0F - Math.abs(direction.f() - 90.0F)) / 90.0F));
         // A copy for each target, since direction keeps changing.
         Vector2 target = new Vector2(direction);
         boss.addAction(boss.actions.motion.perform(shot, new BossPatternBuilder$3(boss, shot, fan, target)));
      }
   }

   static void access$3900(BossPatternBuilder boss, TetherParams tether) {
      Iterator iterator = tether.targets.iterator();

      while(iterator.hasNext()) {
         TransformActor target = (TransformActor)iterator.next();
         BulletFactory motion = boss.actions.motion;
         Bullet2 pivot = tether.pivot;
         // Obtains an AttachAction from the motion factory's pool and points it from target to
         // pivot before queuing it.
         MotionActions.AttachAction attach = motion.attachPool.obtain();
         attach.actor = target;
         attach.target = pivot;
         attach.context = motion.context;
         boss.addAction(attach);
         // The $4 action is queued only for a positive count.
         if (tether.count > 0) {
            boss.addAction(boss.actions.motion.perform(target, new BossPatternBuilder$4(boss, tether, target)));
         }
      }
   }

   static void access$4000(BossPatternBuilder boss, BeamParams beam) {
      Iterator iterator = beam.targets.iterator();

      while(iterator.hasNext()) {
         TransformActor target = (TransformActor)iterator.next();
         // $6 fires for one target, and $7 runs it on that target with the beam holder.
         BossPatternBuilder$6 fire = new BossPatternBuilder$6(boss, beam, target);
         boss.addAction(boss.actions.motion.perform(target, new BossPatternBuilder$7(boss, target, fire, beam)));
      }
   }

   static void access$4100(BossPatternBuilder boss, ScatterParams scatter) {
      Iterator iterator = scatter.targets.iterator();

      while(iterator.hasNext()) {
         TransformActor target = (TransformActor)iterator.next();
         // One $13 action per target, each given the whole scatter holder.
         boss.addAction(boss.actions.motion.perform(target, new BossPatternBuilder$13(boss, scatter, target)));
      }
   }

   /**
    * Targets, count and pivot read by access$3900.
    */
   static final class TetherParams {
      a_2<Shot> targets;
      int count;
      Bullet2 pivot;

      private TetherParams() {
      }

      /**
       * Delegates to the private constructor; callers here pass (byte)0.
       */
      TetherParams(byte ignored) {
         this();
      }
   }

   /**
    * Targets, offset, count and shot settings read by access$4100.
    */
   static final class ScatterParams {
      a_2<Shot> targets;
      float offset;
      int count;
      ScatterPattern.Config bulletConfig;

      private ScatterParams() {
      }

      ScatterParams(byte ignored) {
         this();
      }
   }

   /**
    * Targets and interval read by access$3600.
    */
   static final class StreamParams {
      a_2<Shot> targets;
      int interval;

      private StreamParams() {
      }

      StreamParams(byte ignored) {
         this();
      }
   }

   /**
    * Settings for access$3500's volleys; SpawnConfig and DeflectConfig also fill one.
    */
   static final class BurstParams {
      a_2<Shot> targets;
      float speed;
      int interval;
      int count;
      int burstSize;
      int delay;
      int wait;
      float angle;
      ShotPattern.Config bulletStyle;

      private BurstParams() {
      }

      BurstParams(byte ignored) {
         this();
      }
   }

   /**
    * Targets and laser settings read by access$4000.
    */
   static final class BeamParams {
      a_2<Shot> targets;
      LaserPattern.Config bulletConfig;

      private BeamParams() {
      }

      BeamParams(byte ignored) {
         this();
      }
   }

   /**
    * access$3400 copies these into a RingPattern.Config: speed, range and count directly, spread
    * as the curve, tint as the colour and style as the depth.
    */
   static final class RingParams {
      a_2<Shot> targets;
      Interpolation spread;
      float range;
      int count;
      float speed;
      Color tint;
      int style;
      // Played on each target as its ring spawns (BurstConfig.effect).
      com.badlogic.gdx.graphics.g2d.o effect;

      private RingParams() {
      }

      RingParams(byte ignored) {
         this();
      }
   }

   /**
    * Targets and the frame count for the hub's 360-degree turn.
    */
   static final class SpinParams {
      a_2<Shot> targets;
      int duration;

      private SpinParams() {
      }

      SpinParams(byte ignored) {
         this();
      }
   }

   /**
    * Handed unchanged to each BossPatternBuilder$2 runner.
    */
   static final class SpiralParams {
      a_2<Shot> targets;
      int arms;
      int burstCount;
      int spacing;
      int shotsPerArm;
      int burstDelay;
      float startSpeed;
      int lifetime;
      Interpolation startDir;
      float endSpeed;
      Interpolation endDir;
      Color tint;
      int bulletType;
      int layers;
      float curve;
      int pauseFrames;
      int sides;
      int stepFrames;
      int sizeStep;
      int extra;
      ShotPattern.Config trailStyle;

      private SpiralParams() {
      }

      SpiralParams(byte ignored) {
         this();
      }
   }

   /**
    * Targets, angle, frame count, start offset and easing read by access$3300.
    */
   static final class SweepParams {
      a_2<Shot> targets;
      float sweepAngle;
      int frames;
      float startOffset;
      Interpolation easing;

      private SweepParams() {
      }

      SweepParams(byte ignored) {
         this();
      }
   }

   /**
    * Targets and the two angles access$3800 weights between, plus a step count.
    */
   static final class FanParams {
      a_2<Shot> targets;
      float startAngle;
      float endAngle;
      int steps;

      private FanParams() {
      }

      FanParams(byte ignored) {
         this();
      }
   }

   // Values the phase scripts read. Orbiters rest facing up (AngleCache.startAngle) and tilt 40
   // degrees past that; the size is the boss scripts' usual base size of 20 and the shake strength
   // the usual 5. launchSpeed is the speed a shot eases to as it reaches its place.
   final float restAngle = 90.0F;
   /**
    * 130 degrees.
    */
   final float tiltAngle = restAngle + 40.0F;
   final float baseSize = 20.0F;
   /**
    * 0, so a shot easing to this speed comes to rest.
    */
   final float launchSpeed = 0.0F;
   final float shakeStrength = 5.0F;
   /** The stage's centre, grid point (0, 0), where the stream phase gathers the shots. */
   final Vector2 center = new Vector2(this.stage.grid.point(0, 0));

   // The scripts in BossPatternBuilder$N hold their settings in the Config types below, under their
   // own names. of(...) fills a Config from the parameter holder above it and params() fills the
   // holder from a Config; these two are the only places where the names are matched.

   /** SpinParams under the scripts' names: bullets is targets. */
   static final class PhaseConfig {
      /**
       * of() puts the same reference in targets and bullets; params() prefers targets and falls
       * back to bullets when targets is null.
       */
      a_2 targets;
      a_2 bullets;
      int duration;

      PhaseConfig(byte ignored) {
      }

      static PhaseConfig of(SpinParams p) {
         PhaseConfig c = new PhaseConfig((byte)0);
         c.targets = c.bullets = p.targets;
         c.duration = p.duration;
         return c;
      }

      SpinParams params() {
         SpinParams p = new SpinParams((byte)0);
         p.targets = this.targets != null ? this.targets : this.bullets;
         p.duration = this.duration;
         return p;
      }
   }

   /** SweepParams under the scripts' names: distance or radius is sweepAngle, duration is frames. */
   static final class SweepConfig {
      /**
       * Each setting has two names; of() writes both, and params() reads the first, falling back
       * to the second when the first is 0 or null.
       */
      a_2 targets;
      a_2 bullets;
      float distance;
      float radius;
      float targetRadius;
      int duration;
      int frames;
      Interpolation easing;
      Interpolation interpolation;

      SweepConfig(byte ignored) {
      }

      static SweepConfig of(SweepParams p) {
         SweepConfig c = new SweepConfig((byte)0);
         c.targets = c.bullets = p.targets;
         c.distance = c.radius = p.sweepAngle;
         c.targetRadius = p.startOffset;
         c.duration = c.frames = p.frames;
         c.easing = c.interpolation = p.easing;
         return c;
      }

      SweepParams params() {
         SweepParams p = new SweepParams((byte)0);
         p.targets = this.targets != null ? this.targets : this.bullets;
         // A sweepAngle of 0 becomes distance 0 and so falls back to radius, which of() also set
         // to 0.
         p.sweepAngle = this.distance != 0.0F ? this.distance : this.radius;
         p.startOffset = this.targetRadius;
         p.frames = this.frames != 0 ? this.frames : this.duration;
         p.easing = this.easing != null ? this.easing : this.interpolation;
         return p;
      }
   }

   /**
    * RingParams under the scripts' names: size is speed, spread (or speed, where size is set) is
    * range, duration is count, easing or interpolation is spread, color is tint, layer is style, and
    * row or bullets the targets. effect is played on each target as its ring spawns.
    */
   static final class BurstConfig {
      /**
       * size is the ring's speed; range comes from spread, or from speed when spread is 0.
       */
      a_2 row;
      a_2 bullets;
      float size;
      float spread;
      float speed;
      int duration;
      Interpolation easing;
      Interpolation interpolation;
      Color color;
      int layer;
      com.badlogic.gdx.graphics.g2d.o effect;

      BurstConfig(byte ignored) {
      }

      static BurstConfig of(RingParams p) {
         BurstConfig c = new BurstConfig((byte)0);
         c.row = c.bullets = p.targets;
         c.size = p.speed;
         c.spread = p.range;
         c.duration = p.count;
         c.easing = c.interpolation = p.spread;
         c.color = p.tint;
         c.layer = p.style;
         c.effect = p.effect;
         return c;
      }

      RingParams params() {
         RingParams p = new RingParams((byte)0);
         p.targets = this.row != null ? this.row : this.bullets;
         p.speed = this.size;
         // For example, spread 0 and speed 70 give a range of 70.
         p.range = this.spread != 0.0F ? this.spread : this.speed;
         p.count = this.duration;
         p.spread = this.easing != null ? this.easing : this.interpolation;
         p.tint = this.color;
         p.style = this.layer;
         p.effect = this.effect;
         return p;
      }
   }

   /**
    * BurstParams under the scripts' names: row is targets and delay is delay; targets (shots per
    * volley step) is burstSize, style the shots' look.
    */
   static final class SpawnConfig {
      /**
       * targets here is an int, the volley size, while row holds the shots.
       */
      a_2 row;
      int targets;
      int count;
      float speed;
      float angle;
      int delay;
      int length;
      int lifetime;
      int fadeTime;
      float speedBoost;
      int boostFrames;
      int recoverFrames;
      ShotPattern.Config bulletStyle;
      com.symeto.content.patterns.bullets.Streak.Style style;

      SpawnConfig(byte ignored) {
      }

      /**
       * interval and wait have no field here, so a BurstParams passed through of() and params()
       * comes back with both at 0.
       */
      static SpawnConfig of(BurstParams p) {
         SpawnConfig c = new SpawnConfig((byte)0);
         c.row = p.targets;
         c.targets = p.burstSize;
         c.count = p.count;
         c.speed = p.speed;
         c.angle = p.angle;
         c.delay = p.delay;
         c.bulletStyle = p.bulletStyle;
         return c;
      }

      BurstParams params() {
         BurstParams p = new BurstParams((byte)0);
         p.targets = this.row;
         p.burstSize = this.targets;
         p.count = this.count;
         p.speed = this.speed;
         p.angle = this.angle;
         p.delay = this.delay;
         p.bulletStyle = this.bulletStyle;
         return p;
      }
   }

   /** StreamParams under the scripts' names; turns stands for interval where that is not set. */
   static final class RotateConfig {
      a_2 targets;
      int interval;
      int turns;

      RotateConfig(byte ignored) {
      }

      static RotateConfig of(StreamParams p) {
         RotateConfig c = new RotateConfig((byte)0);
         c.targets = p.targets;
         c.interval = p.interval;
         return c;
      }

      StreamParams params() {
         StreamParams p = new StreamParams((byte)0);
         p.targets = this.targets;
         // An interval of 0 falls back to turns; of() leaves turns at 0.
         p.interval = this.interval != 0 ? this.interval : this.turns;
         return p;
      }
   }

   /**
    * FanParams under the scripts' names: targets or bullets, duration is steps, and the fan's two
    * lengths are distance and reach, or minDistance and maxDistance.
    */
   static final class WaveConfig {
      a_2 targets;
      a_2 bullets;
      float distance;
      float reach;
      float minDistance;
      float maxDistance;
      int duration;
      int steps;

      WaveConfig(byte ignored) {
      }

      static WaveConfig of(FanParams p) {
         WaveConfig c = new WaveConfig((byte)0);
         c.targets = c.bullets = p.targets;
         c.distance = c.minDistance = p.startAngle;
         c.reach = c.maxDistance = p.endAngle;
         c.duration = c.steps = p.steps;
         return c;
      }

      FanParams params() {
         FanParams p = new FanParams((byte)0);
         p.targets = this.targets != null ? this.targets : this.bullets;
         // startAngle 150 gives distance 150 and minDistance 150, so the round trip keeps it.
         p.startAngle = this.distance != 0.0F ? this.distance : this.minDistance;
         p.endAngle = this.reach != 0.0F ? this.reach : this.maxDistance;
         p.steps = this.steps != 0 ? this.steps : this.duration;
         return p;
      }
   }

   /** TetherParams under the scripts' name. */
   static final class OrbitConfig {
      /**
       * All three fields are copied both ways.
       */
      a_2 targets;
      int count;
      Bullet2 pivot;

      OrbitConfig(byte ignored) {
      }

      static OrbitConfig of(TetherParams p) {
         OrbitConfig c = new OrbitConfig((byte)0);
         c.targets = p.targets;
         c.count = p.count;
         c.pivot = p.pivot;
         return c;
      }

      TetherParams params() {
         TetherParams p = new TetherParams((byte)0);
         p.targets = this.targets;
         p.count = this.count;
         p.pivot = this.pivot;
         return p;
      }
   }

   /** BeamParams under the scripts' names: bullets is targets, params the laser's settings. */
   static final class AimConfig {
      a_2 bullets;
      com.symeto.shots.enemy.bullets.spiral.aimed.AimParams params;
      LaserPattern.Config bulletConfig;

      AimConfig(byte ignored) {
      }

      static AimConfig of(BeamParams p) {
         AimConfig c = new AimConfig((byte)0);
         c.bullets = p.targets;
         // Calls settle() on p.bulletConfig, so a null one throws; the result goes into both
         // params and bulletConfig.
         c.params = c.bulletConfig = p.bulletConfig.settle();
         return c;
      }

      BeamParams params() {
         BeamParams p = new BeamParams((byte)0);
         p.targets = this.bullets;
         // Falls back to params, cast to LaserPattern.Config, when bulletConfig is null.
         p.bulletConfig = this.bulletConfig != null ? this.bulletConfig : (LaserPattern.Config)this.params;
         return p;
      }
   }

   /**
    * ScatterParams under the scripts' names: speed is the offset, and orbit the shots' settings
    * taken from bulletConfig (rise, hold and fall are the orbit's delay, duration and lifetime).
    */
   static final class StreamConfig {
      a_2 targets;
      a_2 bullets;
      int count;
      float speed;
      int interval;
      int duration;
      com.symeto.bullets.enemy.shots.OrbitShot.OrbitParams orbit;
      ScatterPattern.Config bulletConfig;
      com.symeto.shots.enemy.bullets.spiral.SpiralShot.Params spiralParams;

      StreamConfig(byte ignored) {
      }

      static StreamConfig of(ScatterParams p) {
         StreamConfig c = new StreamConfig((byte)0);
         c.targets = c.bullets = p.targets;
         c.count = p.count;
         c.speed = p.offset;
         c.bulletConfig = p.bulletConfig;
         // orbit is built only when bulletConfig is set; its speed, colour and layer come from
         // bulletConfig's speed, color and depth.
         if (p.bulletConfig != null) {
            c.orbit = new com.symeto.bullets.enemy.shots.OrbitShot.OrbitParams();
            c.orbit.speed = p.bulletConfig.speed;
            c.orbit.delay = p.bulletConfig.riseFrames;
            c.orbit.duration = p.bulletConfig.holdFrames;
            c.orbit.lifetime = p.bulletConfig.fallFrames;
            c.orbit.color = p.bulletConfig.color;
            c.orbit.layer = p.bulletConfig.depth;
         }
         return c;
      }

      ScatterParams params() {
         // Only targets (or bullets), count, speed and bulletConfig are carried back; orbit and
         // spiralParams are not read.
         ScatterParams p = new ScatterParams((byte)0);
         p.targets = this.targets != null ? this.targets : this.bullets;
         p.count = this.count;
         p.offset = this.speed;
         p.bulletConfig = this.bulletConfig;
         return p;
      }
   }

   /**
    * SpiralParams under the scripts' names. Only arms, tint, bulletType, startSpeed and targets have
    * a counterpart there; the other settings start at 0.
    */
   static final class SpiralConfig {
      a_2 bullets;
      int approachFrames;
      int chargeFrames;
      float stepLength;
      int streamInterval;
      int streamDuration;
      float spiralSpeed;
      float spiralAcceleration;
      Color spiralColor;
      int spiralLayer;
      float spiralStartAngle;
      float spiralAngleStep;
      int spiralArms;
      float deflectAcceleration;
      float deflectSpeed;
      float deflectAngleOffset;
      float deflectSpread;
      int deflectCount;
      int deflectDelayFrames;
      int deflectActiveFrames;
      int deflectStyle;

      SpiralConfig(byte ignored) {
      }

      static SpiralConfig of(SpiralParams p) {
         // Only five fields are filled; the rest keep their defaults.
         SpiralConfig c = new SpiralConfig((byte)0);
         c.bullets = p.targets;
         c.spiralArms = p.arms;
         c.spiralColor = p.tint;
         c.spiralLayer = p.bulletType;
         c.spiralSpeed = p.startSpeed;
         return c;
      }
   }

   /** The deflect step of a spiral cycle, run as a BurstParams volley (see runSpawn). */
   static final class DeflectConfig {
      a_2 bullets;
      float acceleration;
      float speed;
      float angleOffset;
      float spread;
      int count;
      int delayFrames;
      int activeFrames;
      int style;

      DeflectConfig(byte ignored) {
      }

      BurstParams params() {
         // acceleration, spread and style have no BurstParams counterpart, and burstSize, interval
         // and bulletStyle stay at their defaults.
         BurstParams p = new BurstParams((byte)0);
         p.targets = this.bullets;
         p.speed = this.speed;
         p.angle = this.angleOffset;
         p.count = this.count;
         p.delay = this.delayFrames;
         p.wait = this.activeFrames;
         return p;
      }
   }

   /**
    * This overload is chosen by the PhaseConfig argument type; it converts and delegates to the
    * SpinParams version, as runPhase does.
    */
   static void access$3200(BossPatternBuilder boss, PhaseConfig phase) {
      access$3200(boss, phase.params());
   }

   static void runPhase(BossPatternBuilder boss, PhaseConfig phase) {
      access$3200(boss, phase.params());
   }

   static void access$3300(BossPatternBuilder boss, SweepConfig sweep) {
      access$3300(boss, sweep.params());
   }

   static void access$3400(BossPatternBuilder boss, BurstConfig burst) {
      access$3400(boss, burst.params());
   }

   static void access$3500(BossPatternBuilder boss, SpawnConfig spawn) {
      access$3500(boss, spawn.params());
   }

   /**
    * Runs the deflect settings as a BurstParams volley through access$3500.
    */
   static void runSpawn(BossPatternBuilder boss, DeflectConfig deflect) {
      access$3500(boss, deflect.params());
   }

   static void access$3600(BossPatternBuilder boss, RotateConfig rotate) {
      access$3600(boss, rotate.params());
   }

   static void access$3800(BossPatternBuilder boss, WaveConfig wave) {
      access$3800(boss, wave.params());
   }

   /**
    * Same conversion as access$3300 with a SweepConfig.
    */
   static void runSweep(BossPatternBuilder boss, SweepConfig sweep) {
      access$3300(boss, sweep.params());
   }

   /**
    * Same conversion as access$3400 with a BurstConfig.
    */
   static void RunBurst(BossPatternBuilder boss, BurstConfig burst) {
      access$3400(boss, burst.params());
   }

   /**
    * Same conversion as access$3600 with a RotateConfig.
    */
   static void runRotate(BossPatternBuilder boss, RotateConfig rotate) {
      access$3600(boss, rotate.params());
   }

   /**
    * Same conversion as access$3800 with a WaveConfig.
    */
   static void runWave(BossPatternBuilder boss, WaveConfig wave) {
      access$3800(boss, wave.params());
   }

   /**
    * The only Config entry to access$3900.
    */
   static void runOrbit(BossPatternBuilder boss, OrbitConfig orbit) {
      access$3900(boss, orbit.params());
   }

   /**
    * The only Config entry to access$4000.
    */
   static void runAim(BossPatternBuilder boss, AimConfig aim) {
      access$4000(boss, aim.params());
   }

   /**
    * The only Config entry to access$4100.
    */
   static void runStream(BossPatternBuilder boss, StreamConfig stream) {
      access$4100(boss, stream.params());
   }

   /** The speed the $21 stream's entity eases to while it gathers at the centre (as launchSpeed). */
   final float slowMotionDepth = launchSpeed;
}
