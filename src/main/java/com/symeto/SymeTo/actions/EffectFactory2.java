/*
 * Builds pooled, tick-driven effects that change bullets and transform actors over successive
 * update calls. Each create method obtains an instance from its ReflectActorPool, fills its fields
 * and resets its per-run counters. Each later update advances a tick and calls detach when that
 * tick reaches the effect's end count; one-shot effects detach on their first update.
 * Interpolating effects read their start values on the first update rather than at creation. Orbit
 * and two-phase effects borrow a MarkerItem from PoolRegistry's markerPool and lazily create a
 * child move through BulletFactory, then release both in recycle. RingEffect works through scratch
 * lists and vectors owned by the factory, so their contents hold only during one update.
 */
package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.marker.MarkerItem;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Holds one ReflectActorPool per effect class, plus the collaborators and scratch values that
 * effects read back through their factory field. The public pools let other code obtain instances
 * directly. The private pools are touched only by the create methods of this class.
 */
public final class EffectFactory2 {
   private final ReflectActorPool<EffectFactory2.PrepareEffect> prepareEffects;
   private final ReflectActorPool<EffectFactory2.ReleaseEffect> releaseEffects;
   public final ReflectActorPool<EffectFactory2.LerpXYEffect> lerpXYEffects;
   public final ReflectActorPool<EffectFactory2.LerpXEffect> lerpXEffects;
   public final ReflectActorPool<EffectFactory2.LerpYEffect> lerpYEffects;
   public final ReflectActorPool<EffectFactory2.TimedEffect> timedEffects;
   public final ReflectActorPool<EffectFactory2.LinearMoveEffect> linearMoveEffects;
   private final ReflectActorPool<EffectFactory2.WobbleEffect> wobbleEffects;
   private final ReflectActorPool<EffectFactory2.ColorFadeToEffect> colorFadeToEffects;
   private final ReflectActorPool<EffectFactory2.ColorFadeEffect> colorFadeEffects;
   public final ReflectActorPool<EffectFactory2.ColorShiftEffect> colorShiftEffects;
   public final ReflectActorPool<EffectFactory2.TableRampEffect> tableRampEffects;
   public final ReflectActorPool<EffectFactory2.RampEffect> rampEffects;
   public final ReflectActorPool<EffectFactory2.SweepEffect> sweepEffects;
   public final ReflectActorPool<EffectFactory2.ToggleEffect> toggleEffects;
   public final ReflectActorPool<EffectFactory2.ApplyEffect> applyEffects;
   public final ReflectActorPool<EffectFactory2.SpawnEffect> spawnEffects;
   public final ReflectActorPool<EffectFactory2.ActionEffect> actionEffects;
   private final ReflectActorPool<EffectFactory2.ResetEffect> resetEffects;
   private final ReflectActorPool<EffectFactory2.FinishEffect> finishEffects;
   public final ReflectActorPool<EffectFactory2.EnableEffect> enableEffects;
   private final ReflectActorPool<EffectFactory2.SpinEffect> spinEffects;
   private final ReflectActorPool<EffectFactory2.DisableEffect> disableEffects;
   public final ReflectActorPool<EffectFactory2.DrawEffect> drawEffects;
   public final ReflectActorPool<EffectFactory2.FlushEffect> flushEffects;
   public final ReflectActorPool<EffectFactory2.LineWidthLerpEffect> lineWidthLerpEffects;
   public final ReflectActorPool<EffectFactory2.LineWidthEffect> lineWidthEffects;
   private final ReflectActorPool<EffectFactory2.TwoPhaseEffect> twoPhaseEffects;
   private final ReflectActorPool<EffectFactory2.RotatingEffect> rotatingEffects;
   private final ReflectActorPool<EffectFactory2.OrbitEffect> orbitEffects;
   /**
    * Holds RingEffect instances; createRing, and createZigzag through it, draw from this pool.
    */
   private final ReflectActorPool<EffectFactory2.RingEffect> zigzagEffects;
   public final ReflectActorPool<EffectFactory2.PositionEffect> positionEffects;
   public final ReflectActorPool<EffectFactory2.SpriteEffect> spriteEffects;
   /**
    * Source of the child move-to, turn-to and shake actions; orbit and two-phase effects reach it
    * through their factory field.
    */
   final BulletFactory engine;
   /**
    * Shared random source for RingEffect's segment layout and WobbleEffect's per-run speeds.
    */
   final RandomSource random;
   final GameScreen game;
   /**
    * Supplies the MarkerItem that each orbit and two-phase effect keeps as its trail and resets in
    * recycle.
    */
   private final PoolRegistry state;
   /**
    * Read only by SpawnEffect, which turns the value from distanceBetweenActors into a Direction.
    */
   final ReflectionCalculator utils;
   /**
    * RingEffect sets b to 0 on each of these and then refills them on every update, one entry per
    * segment, so their contents mean something only inside that update. Every RingEffect shares
    * them, so two ring updates must not interleave.
    */
   com.badlogic.gdx.utils.m segmentCounts = new com.badlogic.gdx.utils.m();
   com.badlogic.gdx.utils.i alphas = new com.badlogic.gdx.utils.i();
   com.badlogic.gdx.utils.i xs = new com.badlogic.gdx.utils.i();
   com.badlogic.gdx.utils.i ys = new com.badlogic.gdx.utils.i();
   com.badlogic.gdx.utils.i angles = new com.badlogic.gdx.utils.i();
   /**
    * RingEffect multiplies its segment length by this after each segment and stops once the length
    * is no longer above a tenth of the start. With 0.5 and a positive start L, the lengths are L,
    * L/2, L/4 and L/8; L/16 = 0.0625L then ends the loop, so there are at most four segments.
    */
   float decay = 0.5F;
   /**
    * Reused by RingEffect for each segment's move offset, so no vector is allocated per segment.
    */
   final com.badlogic.gdx.math.Vector2 offset;
   /**
    * Reused by RingEffect: it is seeded from the random start length and turned twice at random,
    * and its a, b and c are then read for each segment.
    */
   final com.badlogic.gdx.math.u rotation;

   /**
    * Each pool is built from the shared pools argument and its effect class. frameEffects and
    * moveEffects are final fields declared further down, so they must also be assigned here.
    * offset and rotation are created once and reused by every RingEffect update.
    */
   EffectFactory2(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, RandomSource random, ReflectionCalculator utils, BulletFactory engine, GameScreen game, PoolRegistry state) {
      this.prepareEffects = new ReflectActorPool<>(pools, PrepareEffect.class, 50);
      this.releaseEffects = new ReflectActorPool<>(pools, ReleaseEffect.class, 50);
      this.lerpXYEffects = new ReflectActorPool<>(pools, LerpXYEffect.class, 5000);
      this.lerpXEffects = new ReflectActorPool<>(pools, LerpXEffect.class, 50);
      this.lerpYEffects = new ReflectActorPool<>(pools, LerpYEffect.class, 500);
      this.timedEffects = new ReflectActorPool<>(pools, TimedEffect.class, 50);
      this.linearMoveEffects = new ReflectActorPool<>(pools, LinearMoveEffect.class, 50);
      this.wobbleEffects = new ReflectActorPool<>(pools, WobbleEffect.class, 50);
      this.colorFadeToEffects = new ReflectActorPool<>(pools, ColorFadeToEffect.class, 100);
      this.colorFadeEffects = new ReflectActorPool<>(pools, ColorFadeEffect.class, 1000);
      this.colorShiftEffects = new ReflectActorPool<>(pools, ColorShiftEffect.class, 1000);
      this.tableRampEffects = new ReflectActorPool<>(pools, TableRampEffect.class, 4000);
      this.rampEffects = new ReflectActorPool<>(pools, RampEffect.class, 50);
      this.sweepEffects = new ReflectActorPool<>(pools, SweepEffect.class, 50);
      this.toggleEffects = new ReflectActorPool<>(pools, ToggleEffect.class, 50);
      this.applyEffects = new ReflectActorPool<>(pools, ApplyEffect.class, 50);
      this.spawnEffects = new ReflectActorPool<>(pools, SpawnEffect.class, 50);
      this.actionEffects = new ReflectActorPool<>(pools, ActionEffect.class, 50);
      this.resetEffects = new ReflectActorPool<>(pools, ResetEffect.class, 50);
      this.finishEffects = new ReflectActorPool<>(pools, FinishEffect.class, 50);
      this.enableEffects = new ReflectActorPool<>(pools, EnableEffect.class, 50);
      this.spinEffects = new ReflectActorPool<>(pools, SpinEffect.class, 50);
      this.disableEffects = new ReflectActorPool<>(pools, DisableEffect.class, 50);
      this.drawEffects = new ReflectActorPool<>(pools, DrawEffect.class, 50);
      this.flushEffects = new ReflectActorPool<>(pools, FlushEffect.class, 50);
      this.lineWidthLerpEffects = new ReflectActorPool<>(pools, LineWidthLerpEffect.class, 50);
      this.lineWidthEffects = new ReflectActorPool<>(pools, LineWidthEffect.class, 50);
      this.twoPhaseEffects = new ReflectActorPool<>(pools, TwoPhaseEffect.class, 100);
      this.rotatingEffects = new ReflectActorPool<>(pools, RotatingEffect.class, 50);
      this.orbitEffects = new ReflectActorPool<>(pools, OrbitEffect.class, 50);
      this.zigzagEffects = new ReflectActorPool<>(pools, RingEffect.class, 50);
      this.positionEffects = new ReflectActorPool<>(pools, PositionEffect.class, 50);
      this.spriteEffects = new ReflectActorPool<>(pools, SpriteEffect.class, 50);
      this.frameEffects = new ReflectActorPool<>(pools, FrameEffect.class, 50);
      this.moveEffects = new ReflectActorPool<>(pools, MoveEffect.class, 50);
      this.engine = engine;
      this.random = random;
      this.game = game;
      this.state = state;
      this.utils = utils;
      this.offset = new com.badlogic.gdx.math.Vector2();
      this.rotation = new com.badlogic.gdx.math.u();
   }

   /**
    * Passes duration as the count as well, so the ramp detaches exactly when tick / duration
    * reaches 1.
    */
   public final TextStyle createRampDefault(TransformActor target, float amount, int duration, com.badlogic.gdx.math.Interpolation path) {
      return this.createTableRamp(target, amount, duration, path, duration);
   }

   /**
    * Fills a one-shot DrawEffect, and flag is always false from this method. color is stored by
    * reference, so changes made to that Color before the effect updates change what is passed on.
    */
   public final TextStyle createDraw(Bullet target, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation path, int first, int second) {
      EffectFactory2.DrawEffect effect = this.drawEffects.obtain();
      effect.target = target;
      effect.color = color;
      effect.path = path;
      effect.first = first;
      effect.second = second;
      effect.flag = false;
      return effect;
   }

   /**
    * One-shot: the effect calls attachShaders at its first update; createRelease is its
    * counterpart through detachShaders.
    */
   public final TextStyle createPrepare(Bullet target) {
      EffectFactory2.PrepareEffect effect = this.prepareEffects.obtain();
      effect.target = target;
      return effect;
   }

   public final TextStyle createRelease(Bullet target) {
      EffectFactory2.ReleaseEffect effect = this.releaseEffects.obtain();
      effect.target = target;
      return effect;
   }

   /**
    * markFirstTick and resetStarted make the run begin at tick 1 and capture a fresh start x on
    * its first update, whatever the pooled instance held before. table is cleared, so the path
    * branch is used; a caller who wants the table branch must pass a null path and set table after
    * this returns.
    */
   public final TextStyle createLerpX(TransformActor target, float amount, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.LerpXEffect effect = this.lerpXEffects.obtain();
      effect.target = target;
      effect.path = path;
      effect.amount = amount;
      effect.duration = duration;
      LerpXEffect.markFirstTick(effect);
      LerpXEffect.resetStarted(effect);
      effect.table = null;
      return effect;
   }

   /**
    * Same setup as createLerpX, for the y coordinate; amount is the end y, not an offset.
    */
   public final TextStyle createLerpY(TransformActor target, float amount, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.LerpYEffect effect = this.lerpYEffects.obtain();
      effect.target = target;
      effect.path = path;
      effect.amount = amount;
      effect.duration = duration;
      LerpYEffect.markFirstTick(effect);
      LerpYEffect.resetStarted(effect);
      effect.table = null;
      return effect;
   }

   /**
    * Amplitude 3 and frequency 0.1 are fixed here. factory is set because the effect draws its
    * random speeds from factory.random on the first update.
    */
   public final TextStyle createWobble(TransformActor target) {
      EffectFactory2.WobbleEffect effect = this.wobbleEffects.obtain();
      effect.target = target;
      effect.amplitude = 3.0F;
      effect.frequency = 0.1F;
      effect.started = false;
      effect.tick = 1;
      effect.factory = this;
      return effect;
   }

   /**
    * The start tint is read from the actor on the first update, not here, so the fade begins from
    * whatever color the actor has when the effect first runs.
    */
   public final TextStyle createColorFade(TransformActor target, com.badlogic.gdx.graphics.Color color, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.ColorFadeEffect effect = this.colorFadeEffects.obtain();
      effect.target = target;
      effect.path = path;
      effect.color = color;
      effect.duration = duration;
      effect.started = false;
      effect.tick = 1;
      return effect;
   }

   /**
    * One-shot switch through setModeC; follow returns this same effect.
    */
   public final TextStyle createReset(TransformActor target) {
      EffectFactory2.ResetEffect effect = this.resetEffects.obtain();
      effect.target = target;
      return effect;
   }

   /**
    * One-shot switch through setModeD; createSink returns this same effect.
    */
   public final TextStyle createFinish(TransformActor target) {
      EffectFactory2.FinishEffect effect = this.finishEffects.obtain();
      effect.target = target;
      return effect;
   }

   /**
    * Uses duration as count, so the spin ends when tick reaches duration, by which point center
    * has been applied at progress 1.
    */
   public final TextStyle createSpinDefault(Bullet target, float radius, int duration, com.badlogic.gdx.math.Interpolation center) {
      return this.createSpin(target, radius, duration, center, duration);
   }

   /**
    * One-shot: clears the bullet's homing flag at its first update; EnableEffect sets it back.
    */
   public final TextStyle createDisable(Bullet target) {
      EffectFactory2.DisableEffect effect = this.disableEffects.obtain();
      effect.target = target;
      return effect;
   }

   /**
    * A null anchor makes createOrbit move the target itself.
    */
   public final TextStyle createOrbitDefault(Bullet target, float radius, int duration, com.badlogic.gdx.math.Interpolation path) {
      return this.createOrbit(target, radius, null, duration, path);
   }

   /**
    * A null anchor makes createCounterOrbit move the target itself.
    */
   public final TextStyle createCounterOrbitDefault(Bullet target, float radius, int duration, com.badlogic.gdx.math.Interpolation path) {
      return this.createCounterOrbit(target, radius, null, duration, path);
   }

   /**
    * In a single update, passes the stored color's J, K, L and M members, the path, both ints and
    * flag to spawnWithTint, then detaches.
    */
   public static class DrawEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.graphics.Color color;
      public com.badlogic.gdx.math.Interpolation path;
      public int first;
      public int second;
      public boolean flag;

      @Override
      public final void update() {
         this.target.spawnWithTint(this.color.J, this.color.K, this.color.L, this.color.M, this.path, this.first, this.second, this.flag);
         this.detach();
      }
   }

   /**
    * One-shot: calls startPop on the bullet at its first update.
    */
   public static class FlushEffect extends TextStyle {
      public Bullet target;

      @Override
      public final void update() {
         this.target.startPop();
         this.detach();
      }
   }

   /**
    * previousValue starts at 0, so the first update adds the whole first interpolated value; a
    * value left from an earlier run would shift the total spin.
    */
   public final TextStyle createSpin(Bullet target, float radius, int duration, com.badlogic.gdx.math.Interpolation center, int count) {
      EffectFactory2.SpinEffect effect = this.spinEffects.obtain();
      effect.center = center;
      effect.radius = radius;
      effect.duration = duration;
      effect.target = target;
      effect.count = count;
      effect.tick = 1;
      effect.previousValue = 0.0F;
      return effect;
   }

   /**
    * Changes the bullet's angleOffset by per-tick deltas instead of setting it. The net change
    * after the last tick therefore equals center.apply(0, radius, count / duration), and other
    * changes made to angleOffset meanwhile are kept.
    */
   public static class SpinEffect extends TextStyle {
      com.badlogic.gdx.math.Interpolation center;
      float radius;
      int duration;
      Bullet target;
      int count;
      private int tick;
      private float previousValue;
      private float currentValue;

      @Override
      public final void update() {
         // Example with radius 90, duration 3 and a path that returns its progress unchanged: the
         // values are 30, 60 and 90, so each update adds 30 and the total is 90. If count exceeds
         // duration, the progress goes past 1.
         this.currentValue = this.center.apply(0.0F, this.radius, (float)this.tick / this.duration);
         this.target.angleOffset = this.target.angleOffset + (this.currentValue - this.previousValue);
         this.previousValue = this.currentValue;
         // Only equality is tested and tick starts at 1, so count must be at least 1 for the
         // effect to end. The last update still applies its delta before detaching.
         if (this.tick == this.count) {
            this.detach();
         }

         this.tick++;
      }
   }

   public static class DisableEffect extends TextStyle {
      Bullet target;

      @Override
      public final void update() {
         this.target.homing = false;
         this.detach();
      }
   }

   /**
    * One-shot: hands the sprites, start frame, frame count and per-frame duration to
    * spawnFukidashiFrames.
    */
   public static class SpriteEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> sprites;
      public int startFrame;
      public int frameCount;
      public float frameDuration;

      @Override
      public final void update() {
         this.target.spawnFukidashiFrames(this.sprites, this.startFrame, this.frameCount, this.frameDuration);
         this.detach();
      }
   }

   /**
    * One-shot: builds a new Bullet on the target's game and stage, gives it sprite, and passes it
    * with cols, rows and scale to spawnFukidashi.
    */
   public static class PositionEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.graphics.g2d.o sprite;
      public int cols;
      public int rows;
      public float scale;

      @Override
      public final void update() {
         Bullet bubble = new Bullet(this.target.game, this.target.stage);
         bubble.setSprite(this.sprite);
         this.target.spawnFukidashi(bubble, this.cols, this.rows, this.scale);
         this.detach();
      }
   }

   /**
    * One-shot: sets homing to true; the counterpart of DisableEffect.
    */
   public static class EnableEffect extends TextStyle {
      public Bullet target;

      @Override
      public final void update() {
         this.target.homing = true;
         this.detach();
      }
   }

   /**
    * One-shot switch of the actor through setModeD.
    */
   public static class FinishEffect extends TextStyle {
      TransformActor target;

      @Override
      public final void update() {
         this.target.setModeD();
         this.detach();
      }
   }

   /**
    * One-shot switch of the actor through setModeC.
    */
   public static class ResetEffect extends TextStyle {
      TransformActor target;

      @Override
      public final void update() {
         this.target.setModeC();
         this.detach();
      }
   }

   /**
    * The anchor is the bullet that the child move actually displaces; with no anchor, the target
    * moves itself. The trail is obtained now and held until recycle, which resets it and nulls it,
    * and factory gives update access to engine.
    */
   public final TextStyle createOrbit(Bullet target, float radius, Bullet2 anchor, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.RotatingEffect effect = this.rotatingEffects.obtain();
      effect.target = target;
      effect.radius = radius;
      effect.anchor = anchor != null ? anchor : target;
      effect.duration = duration;
      effect.path = path;
      effect.tick = 1;
      effect.started = false;
      effect.trail = this.state.markerPool.obtain();
      effect.factory = this;
      return effect;
   }

   /**
    * Same setup as createOrbit, but fills an OrbitEffect, which moves the anchor by minus radius
    * and subtracts the trail value from the target's offset.
    */
   public final TextStyle createCounterOrbit(Bullet target, float radius, Bullet2 anchor, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.OrbitEffect effect = this.orbitEffects.obtain();
      effect.target = target;
      effect.radius = radius;
      effect.anchor = anchor != null ? anchor : target;
      effect.duration = duration;
      effect.path = path;
      effect.tick = 1;
      effect.started = false;
      effect.trail = this.state.markerPool.obtain();
      effect.factory = this;
      return effect;
   }

   /**
    * Only stores ranges here: originX and originY bound the random start length, and count and
    * spacing bound one random turn. All layout happens in RingEffect's single update.
    */
   public final TextStyle createRing(Bullet target, float waveAmplitude, float originX, float originY, int count, int spacing) {
      EffectFactory2.RingEffect effect = this.zigzagEffects.obtain();
      effect.originX = originX;
      effect.originY = originY;
      effect.count = count;
      effect.spacing = spacing;
      effect.waveAmplitude = waveAmplitude;
      effect.target = target;
      effect.factory = this;
      return effect;
   }

   /**
    * The y end comes before the x end in the parameter list, so callers must pass them in that
    * order.
    */
   public final TextStyle createLerpXY(TransformActor target, float endY, float endX, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.LerpXYEffect effect = this.lerpXYEffects.obtain();
      effect.target = target;
      effect.path = path;
      effect.endX = endX;
      effect.duration = duration;
      effect.endY = endY;
      LerpXYEffect.markFirstTick(effect);
      LerpXYEffect.resetStarted(effect);
      effect.table = null;
      return effect;
   }

   /**
    * Unlike createColorFade, this fade starts from startColor rather than the actor's current
    * tint. startColor is read on the first update and targetColor on every update, both by
    * reference.
    */
   public final TextStyle createColorFadeTo(TransformActor target, com.badlogic.gdx.graphics.Color startColor, com.badlogic.gdx.graphics.Color targetColor, int duration, com.badlogic.gdx.math.Interpolation path) {
      EffectFactory2.ColorFadeToEffect effect = this.colorFadeToEffects.obtain();
      effect.startColor = startColor;
      effect.path = path;
      effect.targetColor = targetColor;
      effect.duration = duration;
      effect.target = target;
      effect.started = false;
      effect.tick = 1;
      return effect;
   }

   /**
    * count sets how many updates run, while duration sets the progress scale; they may differ, and
    * createRampDefault passes the same value for both.
    */
   public final TextStyle createTableRamp(TransformActor target, float amount, int duration, com.badlogic.gdx.math.Interpolation path, int count) {
      EffectFactory2.TableRampEffect effect = this.tableRampEffects.obtain();
      effect.target = target;
      effect.path = path;
      effect.amount = amount;
      effect.duration = duration;
      effect.count = count;
      TableRampEffect.resetStarted(effect);
      TableRampEffect.markFirstTick(effect);
      effect.table = null;
      return effect;
   }

   /**
    * anchor may be null: then the target itself is moved and no transform update is made. The
    * trail is taken from markerPool now and handed back in recycle.
    */
   public final TextStyle createTwoPhase(Bullet target, Bullet2 anchor, float radius, int duration) {
      EffectFactory2.TwoPhaseEffect effect = this.twoPhaseEffects.obtain();
      effect.anchor = anchor;
      effect.target = target;
      effect.duration = duration;
      effect.radius = radius;
      effect.tick = 1;
      effect.firstStarted = false;
      effect.secondStarted = false;
      effect.trail = this.state.markerPool.obtain();
      effect.secondAnchor = anchor != null ? anchor : target;
      effect.factory = this;
      return effect;
   }

   /**
    * One-shot: calls attachShaders on the bullet at its first update.
    */
   public static class PrepareEffect extends TextStyle {
      Bullet target;

      @Override
      public final void update() {
         this.target.attachShaders();
         this.detach();
      }
   }

   /**
    * One-shot: calls detachShaders on the bullet at its first update.
    */
   public static class ReleaseEffect extends TextStyle {
      Bullet target;

      @Override
      public final void update() {
         this.target.detachShaders();
         this.detach();
      }
   }

   /**
    * Moves the actor from where it stands at its first update toward (endX, endY). Progress comes
    * from path when one is set and from table otherwise, and the effect ends at tick == duration.
    */
   public static class LerpXYEffect extends TextStyle {
      public TransformActor target;
      public com.badlogic.gdx.math.Interpolation path;
      public float endX;
      public int duration;
      public float endY;
      public float[] table;
      private int tick;
      private float startX;
      private float startY;
      private boolean started;

      @Override
      public final void update() {
         // Capturing the start here rather than at creation includes any movement made between
         // creation and the first update.
         if (!this.started) {
            this.started = true;
            this.startX = this.target.getX();
            this.startY = this.target.getY();
         }

         // Both axes use the same progress, tick / duration, so the actor travels in a straight
         // line when path returns its progress unchanged.
         if (this.path != null) {
            this.target.setX(this.path.apply(this.startX, this.endX, (float)this.tick / this.duration));
            this.target.setY(this.path.apply(this.startY, this.endY, (float)this.tick / this.duration));
         } else {
            // table holds one progress fraction per tick, so it needs at least duration entries.
            // Example: startX 0, endX 8, duration 4 and table {0.25, 0.5, 0.75, 1} give x = 2, 4,
            // 6, 8.
            float progress = this.table[Math.min(this.tick, this.duration) - 1];
            this.target.setX(this.startX + (this.endX - this.startX) * progress);
            this.target.setY(this.startY + (this.endY - this.startY) * progress);
         }

         // The position is set before detaching, so the last update lands exactly on the path's
         // value at progress 1.
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      /**
       * Static form used by the create methods; the instance form delegates here and returns the
       * value written.
       */
      public static int markFirstTick(LerpXYEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final boolean resetStarted() { return resetStarted(this); }

      /**
       * Static form used by the create methods, so the next update captures a fresh start
       * position.
       */
      public static boolean resetStarted(LerpXYEffect effect) {
         effect.started = false;
         return false;
      }
   }

   /**
    * Same scheme as LerpXYEffect on x alone, where amount is the end x. Example: start 10, amount
    * 50 and duration 4 with a path that returns its progress unchanged give x = 20, 30, 40, 50.
    */
   public static class LerpXEffect extends TextStyle {
      public TransformActor target;
      public com.badlogic.gdx.math.Interpolation path;
      public float amount;
      public int duration;
      public float[] table;
      private int tick;
      private float startValue;
      private boolean started;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            this.startValue = this.target.getX();
         }

         if (this.path != null) {
            this.target.setX(this.path.apply(this.startValue, this.amount, (float)this.tick / this.duration));
         } else {
            float start = this.startValue;
            // Table branch: index min(tick, duration) - 1, so table needs duration entries, each a
            // fraction of the way from the start toward amount.
            this.target.setX(start + (this.amount - start) * this.table[Math.min(this.tick, this.duration) - 1]);
         }

         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(LerpXEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final boolean resetStarted() { return resetStarted(this); }

      public static boolean resetStarted(LerpXEffect effect) {
         effect.started = false;
         return false;
      }
   }

   /**
    * Same scheme as LerpXEffect, applied to y.
    */
   public static class LerpYEffect extends TextStyle {
      public TransformActor target;
      public com.badlogic.gdx.math.Interpolation path;
      public float amount;
      public int duration;
      public float[] table;
      private int tick;
      private float startValue;
      private boolean started;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            this.startValue = this.target.getY();
         }

         if (this.path != null) {
            this.target.setY(this.path.apply(this.startValue, this.amount, (float)this.tick / this.duration));
         } else {
            float start = this.startValue;
            this.target.setY(start + (this.amount - start) * this.table[Math.min(this.tick, this.duration) - 1]);
         }

         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(LerpYEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final boolean resetStarted() { return resetStarted(this); }

      public static boolean resetStarted(LerpYEffect effect) {
         effect.started = false;
         return false;
      }
   }

   /**
    * Moves the anchor toward plus radius during the first half of the run and toward minus radius
    * during the second half, each time through a child move from the factory's engine. The trail
    * value is added to the target's offset in the first half and subtracted in the second.
    */
   public static class TwoPhaseEffect extends TextStyle {
      Bullet2 anchor;
      Bullet target;
      int duration;
      float radius;
      private int tick;
      private boolean firstStarted;
      private boolean secondStarted;
      private TimelineEvent firstChild;
      private TimelineEvent secondChild;
      private MarkerItem trail;
      private Bullet2 secondAnchor;
      EffectFactory2 factory;

      @Override
      public final void update() {
         // With duration 1, the effect detaches on its first update without moving anything.
         if (this.duration == 1) {
            this.detach();
         } else {
            // Integer halving splits the run: for duration 5, ticks 1 and 2 are the first phase (5
            // / 2 = 2) and ticks 3 to 5 are the second.
            if (this.tick <= this.duration / 2) {
               if (!this.firstStarted) {
                  this.firstStarted = true;
                  // The destination starts from a copy of secondAnchor's worldPosition, so the
                  // anchor's own vector is not changed; the child gets half the duration.
                  com.badlogic.gdx.math.Vector2 destination = new com.badlogic.gdx.math.Vector2(this.secondAnchor.worldPosition).c(0.0F, this.radius);
                  this.firstChild = this.factory.engine.createMoveTo(this.secondAnchor, destination, this.duration / 2, com.badlogic.gdx.math.Interpolation.f);
               }

               // trail.apply and trail.restore bracket the child's update on
               // secondAnchor.position, and the value the trail reports afterwards is added to the
               // target. Reordering these steps would measure before or after the move instead of
               // across it.
               this.trail.apply(this.secondAnchor.position);
               this.firstChild.update();
               Bullet2 anchor = this.anchor;
               if (anchor != null) {
                  // The transform update runs only when a separate anchor was given; with a null
                  // anchor, secondAnchor is the target itself.
                  anchor.updateTransform();
               }

               this.trail.restore(this.secondAnchor.position);
               this.target.addOffset(this.trail.value());
            }

            // A second if rather than else, so the tick that first passes the half starts the
            // second child in the same update.
            if (this.tick > this.duration / 2) {
               if (!this.secondStarted) {
                  this.secondStarted = true;
                  com.badlogic.gdx.math.Vector2 destination = new com.badlogic.gdx.math.Vector2(this.secondAnchor.worldPosition).c(0.0F, -this.radius);
                  BulletFactory bulletFactory = this.factory.engine;
                  Bullet2 moved = this.secondAnchor;
                  int total = this.duration;
                  // The second child gets total - total / 2 ticks, so for duration 5 the two
                  // children run for 2 and 3 ticks, together matching the effect's 5.
                  this.secondChild = bulletFactory.createMoveTo(moved, destination, total - total / 2, com.badlogic.gdx.math.Interpolation.e);
               }

               this.trail.apply(this.secondAnchor.position);
               this.secondChild.update();
               Bullet2 anchor = this.anchor;
               if (anchor != null) {
                  anchor.updateTransform();
               }

               this.trail.restore(this.secondAnchor.position);
               // Subtracting here pulls the offset back the opposite way to the first phase.
               this.target.addOffset(-this.trail.value());
            }

            if (this.tick == this.duration) {
               this.detach();
            }

            this.tick++;
         }
      }

      /**
       * Children are created lazily, so either may still be null if the effect is recycled early.
       * Nulling them and the trail keeps a reused instance from updating objects that were already
       * reset.
       */
      @Override
      public final void recycle() {
         if (this.firstChild != null) {
            this.firstChild.reset();
            this.firstChild = null;
         }

         if (this.secondChild != null) {
            this.secondChild.reset();
            this.secondChild = null;
         }

         if (this.trail != null) {
            this.trail.reset();
            this.trail = null;
         }

         super.recycle();
      }
   }

   /**
    * Adds the interpolated distance to the bullet's offsetY as per-tick deltas. Example: distance
    * 30 and duration 3 with a path that returns its progress unchanged add 10 on each tick, 30 in
    * all.
    */
   public static class LinearMoveEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.math.Interpolation path;
      public float distance;
      public int duration;
      private int tick;
      private float lastValue;
      private float currentValue;

      @Override
      public final void update() {
         this.currentValue = this.path.apply(0.0F, this.distance, (float)this.tick / this.duration);
         // Adding the difference, not setting offsetY, keeps other changes to offsetY made during
         // the run.
         this.target.offsetY = this.target.offsetY + this.currentValue - this.lastValue;
         this.lastValue = this.currentValue;
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(LinearMoveEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final float resetLastValue() { return resetLastValue(this); }

      /**
       * Static form; zeroing lastValue makes the first delta start from 0.
       */
      public static float resetLastValue(LinearMoveEffect effect) {
         effect.lastValue = 0.0F;
         return 0.0F;
      }
   }

   /**
    * Ramps the actor's alpha from the tint's M value at the first update toward amount. Progress
    * is scaled by duration, but the effect ends after count updates.
    */
   public static class TableRampEffect extends TextStyle {
      public TransformActor target;
      public com.badlogic.gdx.math.Interpolation path;
      public float amount;
      public int duration;
      public int count;
      public float[] table;
      private boolean started;
      private int tick;
      private float startValue;

      @Override
      public final void update() {
         if (!this.started) {
            // Reading the start on the first update makes the ramp begin from the alpha the actor
            // has then.
            this.startValue = this.target.getTintColor().M;
            this.started = true;
         }

         if (this.path != null) {
            this.target.setAlpha(this.path.apply(this.startValue, this.amount, (float)this.tick / this.duration));
         } else {
            TransformActor actor = this.target;
            float start = this.startValue;
            // The table index is clamped with min, so when count exceeds duration the extra
            // updates repeat the last table entry; the path branch instead receives fractions
            // above 1.
            actor.setAlpha(start + (this.amount - start) * this.table[Math.min(this.tick, this.duration) - 1]);
         }

         // Ends on count, not duration; count must be at least 1 or the effect never detaches.
         if (this.tick == this.count) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(TableRampEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final boolean resetStarted() { return resetStarted(this); }

      public static boolean resetStarted(TableRampEffect effect) {
         effect.started = false;
         return false;
      }
   }

   /**
    * Sets the bullet's animFrame from 0 toward the value given through setStartValue, which is the
    * end of this ramp and is reached at tick == duration. Example: a value of 10 and duration 5
    * with a path that returns its progress unchanged give 2, 4, 6, 8, 10.
    */
   public static class RampEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.math.Interpolation path;
      public int duration;
      private int tick;
      private float startValue;

      @Override
      public final void update() {
         this.target.animFrame = this.path.apply(0.0F, this.startValue, (float)this.tick / this.duration);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      /**
       * Instance form of the static setter below; it must be called before the first update.
       */
      public final float setStartValue(float value) { return setStartValue(this, value); }

      public static float setStartValue(RampEffect effect, float value) {
         effect.startValue = value;
         return value;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(RampEffect effect) {
         effect.tick = 1;
         return 1;
      }
   }

   /**
    * Sets the bullet's animFrame from the value given through setStartValue toward the fixed 59.
    * Example: start 29 and duration 3 with a path that returns its progress unchanged give 39, 49,
    * 59.
    */
   public static class SweepEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.math.Interpolation path;
      public int duration;
      private int tick;
      private float startValue;

      @Override
      public final void update() {
         this.target.animFrame = this.path.apply(this.startValue, 59.0F, (float)this.tick / this.duration);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final float setStartValue(float value) { return setStartValue(this, value); }

      public static float setStartValue(SweepEffect effect, float value) {
         effect.startValue = value;
         return value;
      }

      /**
       * tick must be reset to 1; a fresh instance starts at 0, which would add an extra update at
       * progress 0.
       */
      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(SweepEffect effect) {
         effect.tick = 1;
         return 1;
      }
   }

   /**
    * One-shot switch of the actor through setModeA.
    */
   public static class ToggleEffect extends TextStyle {
      public TransformActor target;

      @Override
      public final void update() {
         this.target.setModeA();
         this.detach();
      }
   }

   /**
    * One-shot: applies payload through setDirection.
    */
   public static class ApplyEffect extends TextStyle {
      public TransformActor target;
      public Direction payload;

      @Override
      public final void update() {
         this.target.setDirection(this.payload);
         this.detach();
      }
   }

   /**
    * One-shot: passes target and anchor to factory.utils.distanceBetweenActors, turns the result
    * into a Direction through Direction.fromAngle and applies it to target, so factory and anchor
    * must both be set.
    */
   public static class SpawnEffect extends TextStyle {
      public TransformActor target;
      public Bullet2 anchor;
      public EffectFactory2 factory;

      @Override
      public final void update() {
         this.target.setDirection(Direction.fromAngle(this.factory.utils.distanceBetweenActors(this.target, this.anchor)));
         this.detach();
      }
   }

   /**
    * One-shot switch of the actor through setModeB.
    */
   public static class ActionEffect extends TextStyle {
      public TransformActor target;

      @Override
      public final void update() {
         this.target.setModeB();
         this.detach();
      }
   }

   /**
    * Interpolates the four tint members J, K, L and M, read at the first update, toward targetX,
    * targetY, targetWidth and targetHeight, and passes the results to setColor in that order.
    */
   public static class ColorShiftEffect extends TextStyle {
      public TransformActor target;
      public com.badlogic.gdx.math.Interpolation path;
      public int duration;
      private float targetX;
      private float targetY;
      private float targetWidth;
      private float targetHeight;
      private boolean started;
      private int tick;
      private float startX;
      private float startY;
      private float startWidth;
      private float startHeight;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            this.startX = this.target.getTintColor().J;
            this.startY = this.target.getTintColor().K;
            this.startWidth = this.target.getTintColor().L;
            this.startHeight = this.target.getTintColor().M;
         }

         // The path is applied to the progress alone, and each channel is then mixed by hand.
         // Example: start 1, target 0 and progress 0.25 give 0.75.
         float progress = this.path.apply((float)this.tick / this.duration);
         float red = this.startX + (this.targetX - this.startX) * progress;
         float green = this.startY + (this.targetY - this.startY) * progress;
         float blue = this.startWidth + (this.targetWidth - this.startWidth) * progress;
         float alpha = this.startHeight + (this.targetHeight - this.startHeight) * progress;
         this.target.setColor(red, green, blue, alpha);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final float setTargetX(float value) { return setTargetX(this, value); }

      public static float setTargetX(ColorShiftEffect effect, float value) {
         effect.targetX = value;
         return value;
      }

      public final boolean resetStarted() { return resetStarted(this); }

      public static boolean resetStarted(ColorShiftEffect effect) {
         effect.started = false;
         return false;
      }

      public final float setTargetY(float value) { return setTargetY(this, value); }

      public static float setTargetY(ColorShiftEffect effect, float value) {
         effect.targetY = value;
         return value;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(ColorShiftEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final float setTargetWidth(float value) { return setTargetWidth(this, value); }

      public static float setTargetWidth(ColorShiftEffect effect, float value) {
         effect.targetWidth = value;
         return value;
      }

      public final float setTargetHeight(float value) { return setTargetHeight(this, value); }

      public static float setTargetHeight(ColorShiftEffect effect, float value) {
         effect.targetHeight = value;
         return value;
      }
   }

   /**
    * Same scheme as ColorShiftEffect, with the end values taken from color's J, K, L and M on
    * every update.
    */
   public static class ColorFadeEffect extends TextStyle {
      TransformActor target;
      com.badlogic.gdx.math.Interpolation path;
      com.badlogic.gdx.graphics.Color color;
      int duration;
      private boolean started;
      private int tick;
      private float startR;
      private float startG;
      private float startB;
      private float startA;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            this.startR = this.target.getTintColor().J;
            this.startG = this.target.getTintColor().K;
            this.startB = this.target.getTintColor().L;
            this.startA = this.target.getTintColor().M;
         }

         float progress = this.path.apply((float)this.tick / this.duration);
         float red = this.startR + (this.color.J - this.startR) * progress;
         float green = this.startG + (this.color.K - this.startG) * progress;
         float blue = this.startB + (this.color.L - this.startB) * progress;
         float alpha = this.startA + (this.color.M - this.startA) * progress;
         this.target.setColor(red, green, blue, alpha);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }
   }

   /**
    * Same scheme as ColorFadeEffect, but the start values come from startColor instead of the
    * actor's tint.
    */
   public static class ColorFadeToEffect extends TextStyle {
      com.badlogic.gdx.graphics.Color startColor;
      com.badlogic.gdx.math.Interpolation path;
      com.badlogic.gdx.graphics.Color targetColor;
      int duration;
      TransformActor target;
      private boolean started;
      private int tick;
      private float startR;
      private float startG;
      private float startB;
      private float startA;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            this.startR = this.startColor.J;
            this.startG = this.startColor.K;
            this.startB = this.startColor.L;
            this.startA = this.startColor.M;
         }

         float progress = this.path.apply((float)this.tick / this.duration);
         float red = this.startR + (this.targetColor.J - this.startR) * progress;
         float green = this.startG + (this.targetColor.K - this.startG) * progress;
         float blue = this.startB + (this.targetColor.L - this.startB) * progress;
         float alpha = this.startA + (this.targetColor.M - this.startA) * progress;
         this.target.setColor(red, green, blue, alpha);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }
   }

   /**
    * One-shot: writes lineWidth into the bullet's frameSpeed, then detaches.
    */
   public static class LineWidthEffect extends TextStyle {
      public Bullet target;
      public float lineWidth;

      @Override
      public final void update() {
         this.target.frameSpeed = this.lineWidth;
         this.detach();
      }
   }

   /**
    * Eases the bullet's frameSpeed from its value at the first update toward amount over duration
    * updates.
    */
   public static class LineWidthLerpEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.math.Interpolation path;
      public float amount;
      public int duration;
      private boolean started;
      private int tick;
      private float startWidth;

      @Override
      public final void update() {
         if (!this.started) {
            this.startWidth = this.target.frameSpeed;
            this.started = true;
         }

         this.target.frameSpeed = this.path.apply(this.startWidth, this.amount, (float)this.tick / this.duration);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(LineWidthLerpEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final boolean resetStarted() { return resetStarted(this); }

      public static boolean resetStarted(LineWidthLerpEffect effect) {
         effect.started = false;
         return false;
      }
   }

   /**
    * Moves the anchor toward plus radius through a child move from the factory's engine, and adds
    * the trail value measured across each child update to the target's offset.
    */
   public static class RotatingEffect extends TextStyle {
      Bullet target;
      float radius;
      int duration;
      com.badlogic.gdx.math.Interpolation path;
      EffectFactory2 factory;
      private int tick;
      private boolean started;
      private TimelineEvent child;
      private MarkerItem trail;
      private Bullet2 anchor;

      @Override
      public final void update() {
         // The child is built on the first update from the anchor's world position at that moment,
         // and it gets the same duration and path as this effect.
         if (!this.started) {
            this.started = true;
            com.badlogic.gdx.math.Vector2 destination = new com.badlogic.gdx.math.Vector2(this.anchor.worldPosition).c(0.0F, this.radius);
            this.child = this.factory.engine.createMoveTo(this.anchor, destination, this.duration, this.path);
         }

         // Bracketing only the child's update means the value added to the target reflects just
         // this tick's move of the anchor.
         this.trail.apply(this.anchor.position);
         this.child.update();
         this.trail.restore(this.anchor.position);
         this.target.addOffset(this.trail.value());
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      /**
       * Same cleanup as TwoPhaseEffect: the lazily created child and the borrowed trail are reset
       * and dropped before the base recycle.
       */
      @Override
      public final void recycle() {
         if (this.child != null) {
            this.child.reset();
            this.child = null;
         }

         if (this.trail != null) {
            this.trail.reset();
            this.trail = null;
         }

         super.recycle();
      }
   }

   /**
    * Mirror of RotatingEffect: the anchor heads toward minus radius, and the trail value is
    * subtracted from the target's offset.
    */
   public static class OrbitEffect extends TextStyle {
      Bullet target;
      float radius;
      int duration;
      com.badlogic.gdx.math.Interpolation path;
      EffectFactory2 factory;
      private Bullet2 anchor;
      private int tick;
      private boolean started;
      private TimelineEvent child;
      private MarkerItem trail;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            com.badlogic.gdx.math.Vector2 destination = new com.badlogic.gdx.math.Vector2(this.anchor.worldPosition).c(0.0F, -this.radius);
            this.child = this.factory.engine.createMoveTo(this.anchor, destination, this.duration, this.path);
         }

         this.trail.apply(this.anchor.position);
         this.child.update();
         this.trail.restore(this.anchor.position);
         this.target.addOffset(-this.trail.value());
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      @Override
      public final void recycle() {
         if (this.child != null) {
            this.child.reset();
            this.child = null;
         }

         if (this.trail != null) {
            this.trail.reset();
            this.trail = null;
         }

         super.recycle();
      }
   }

   /**
    * In a single update, lays out a random chain of shrinking segments and schedules the whole
    * motion on the target as three action sequences, then detaches.
    */
   public static class RingEffect extends TextStyle {
      float originX;
      float originY;
      int count;
      int spacing;
      float waveAmplitude;
      Bullet target;
      EffectFactory2 factory;

      @Override
      public final void update() {
         // The start length is drawn between originX and originY, and rotation is seeded from it.
         float startLength = this.factory.random.nextFloat(this.originX, this.originY);
         this.factory.rotation.a(startLength, 0.0F, 0.0F);
         // Two random turns follow, one from nextInt(count, spacing), negated, about (0, 1, 0),
         // and one from nextInt(0, 359) about (0, 0, 1).
         this.factory.rotation.c(-this.factory.random.nextInt(this.count, this.spacing), 0.0F, 1.0F, 0.0F);
         this.factory.rotation.c(this.factory.random.nextInt(0, 359), 0.0F, 0.0F, 1.0F);
         int index = 0;
         int sign;
         // sign is chosen from the seeded rotation's a after both turns and flips the direction of
         // every segment turn and of the opening counter-turn.
         if (this.factory.rotation.a > 0.0F) {
            sign = -1;
         } else {
            sign = 1;
         }

         // Empties the shared scratch lists so this update's segments do not mix with an earlier
         // ring's.
         this.factory.segmentCounts.b = 0;
         this.factory.xs.b = 0;
         this.factory.ys.b = 0;
         this.factory.angles.b = 0;
         this.factory.alphas.b = 0;
         float length = startLength;
         boolean first = true;
         float totalTurn = 0.0F;

         // Collect segments until a random stop or until the segment length has shrunk below a tenth
         while (true) {
            // Example: a c of 0.7 gives ceil(1.4 / 0.7) = 2 frames. A c of 0 or less gives 1,
            // since max keeps every segment at least one frame long.
            int frames = Math.max((int)Math.ceil(this.factory.rotation.c * 2.0F / 0.7F), 1);
            if (first && this.waveAmplitude > 0.0F) {
               // Only the first segment is stretched, by waveAmplitude / (length + 1), truncated:
               // 2 frames, amplitude 9 and length 2 give 5.
               frames = (int)(frames + this.waveAmplitude / (length + 1.0F));
            }

            this.factory.segmentCounts.a(frames);
            this.factory.xs.a(this.factory.rotation.a);
            this.factory.ys.a(this.factory.rotation.b);
            this.factory.angles.a(this.factory.rotation.c);
            // Each segment's turn grows with its length: length 2 draws between 10 and 200.
            float turn = this.factory.random.nextFloat(5.0F * length, 100.0F * length);
            totalTurn += turn;
            this.factory.alphas.a(turn);
            // A draw from nextInt(1, 5) above 4 ends the chain after the segment just stored, so
            // at least one segment is always recorded.
            if (this.factory.random.nextInt(1, 5) > 4) {
               break;
            }

            // The rotation and the tracked length shrink together, so later segments are both
            // shorter and get fewer frames.
            this.factory.rotation.b(this.factory.decay);
            length *= this.factory.decay;
            if (!(length > startLength / 10.0F)) {
               break;
            }

            first = false;
         }

         // The first segment's frame count sets the timing of the two opening sequences below.
         int firstFrames = this.factory.segmentCounts.c(0);
         // With a positive amplitude, the first sequence waits half the first segment (at least 1
         // frame) and then runs a timed effect for the same number of frames.
         if (this.waveAmplitude > 0.0F) {
            this.target.beginSequence();
            int half = firstFrames / 2;
            this.target.waitFrames(Math.max(half, 1));
            this.target.addAction(this.factory.game.spawner.effectBuilder.createTimedEffect(this.target, this.waveAmplitude, Math.max(half, 1), com.badlogic.gdx.math.Interpolation.e));
            this.target.endSequence();
         }

         // Example with 5 first-segment frames: waits 2, runs PHASE_START, waits 3, runs
         // PHASE_END; with 1 frame both waits are clamped to 1.
         this.target.beginSequence();
         int half = firstFrames / 2;
         this.target.waitFrames(Math.max(half, 1));
         this.target.addAction(this.factory.game.spawner.motionBuilder.createPresetMotion(this.target, GameConstants.PHASE_START));
         this.target.waitFrames(Math.max(firstFrames - half, 1));
         this.target.addAction(this.factory.game.spawner.motionBuilder.createPresetMotion(this.target, GameConstants.PHASE_END));
         this.target.endSequence();
         this.target.beginSequence();
         float turned;
         // startTurn is -sign * totalTurn and each segment adds sign * turn, so turned returns to
         // 0 after the last segment. Example with sign 1 and turns 10 and 5: -15, then -5, then 0.
         float startTurn = turned = sign * -1 * totalTurn;

         for (; index < this.factory.segmentCounts.b; index++) {
            int frames = this.factory.segmentCounts.c(index);
            float angle = this.factory.angles.a(index);
            float turn = this.factory.alphas.a(index);
            // The segment's stored a and b are loaded into offset and passed through f with minus
            // the turn made so far.
            this.factory.offset.a(this.factory.xs.a(index), this.factory.ys.a(index)).f(-turned);
            // Example: an angle of 0.7 gives 0.49 / 1.4 = 0.35.
            this.target.addAction(this.factory.game.spawner.effectBuilder.createValueEffect(this.target, angle * angle / 1.4F, frames));
            // The one-frame opening turn applies the whole counter-turn before the first segment's
            // own turn.
            if (index == 0) {
               this.target.addAction(this.factory.game.spawner.motionBuilder.createTurn(this.target, startTurn, 1, com.badlogic.gdx.math.Interpolation.a));
            }

            float frameCount = frames;
            // offset is multiplied by the frame count so the move covers frames times the
            // per-frame offset over that many frames.
            this.target.addAction(this.factory.game.spawner.motionBuilder.createMove(this.target, this.factory.offset.a * frameCount, frameCount * this.factory.offset.b, frames, com.badlogic.gdx.math.Interpolation.a));
            float signedTurn = sign * turn;
            this.target.addAction(this.factory.game.spawner.motionBuilder.createTurn(this.target, signedTurn, frames, com.badlogic.gdx.math.Interpolation.a));
            // Waiting the segment's frames keeps the next segment from starting until this one's
            // move and turn have finished.
            this.target.waitFrames(frames);
            turned += signedTurn;
         }

         // After the last segment, the target is stopped and a 60-frame color effect runs.
         this.target.addAction(this.factory.game.spawner.motionBuilder.createStop(this.target));
         this.target.addAction(this.factory.game.spawner.effectBuilder.createColorEffect(this.target, com.badlogic.gdx.graphics.Color.c, 60, com.badlogic.gdx.math.Interpolation.d));
         this.target.endSequence();
         this.detach();
      }
   }

   /**
    * Jitters the actor's position around where it stood at the first update. The offset is
    * proportional to those coordinates, and the effect never detaches itself.
    */
   public static class WobbleEffect extends TextStyle {
      TransformActor target;
      float amplitude;
      float frequency;
      private boolean started;
      private int tick;
      private float baseX;
      private float baseY;
      private float phaseX;
      private float phaseY;
      private float phaseZ;
      private float jitter;
      EffectFactory2 factory;

      @Override
      public final void update() {
         if (!this.started) {
            this.started = true;
            this.baseX = this.target.getX();
            this.baseY = this.target.getY();
            // Each speed factor is drawn between 1 and 5 and scaled by 0.0174533 and amplitude.
            // With amplitude 3, this gives about 0.052 to 0.262 per tick.
            this.phaseX = this.factory.random.nextFloat(1.0F, 5.0F) * 0.0174533F * this.amplitude;
            this.phaseY = this.factory.random.nextFloat(1.0F, 5.0F) * 0.0174533F * this.amplitude;
            this.phaseZ = this.factory.random.nextFloat(1.0F, 5.0F) * 0.0174533F * this.amplitude;
         }

         // Sum of three sine waves with random speeds, averaged and scaled by the frequency factor
         this.jitter = com.badlogic.gdx.math.k.a((float)this.tick * this.phaseX + (float)this.tick * 0.0174533F);
         this.jitter += com.badlogic.gdx.math.k.a((float)this.tick * this.phaseY + (float)this.tick * 0.0174533F);
         this.jitter += com.badlogic.gdx.math.k.a((float)this.tick * this.phaseZ + (float)this.tick * 0.0174533F);
         this.jitter = this.jitter * this.frequency / 3.0F;
         // The jitter scales the base coordinates, so an actor at x 100 with jitter 0.02 moves to
         // 102, while one at x 0 does not move on that axis.
         this.target.setPosition(this.baseX + this.jitter * this.baseX, this.baseY + this.jitter * this.baseY);
         this.tick++;
      }
   }

   /**
    * Computes path.apply(0, distance, tick / duration) on each update, keeps it in both value
    * fields, and detaches at tick == duration.
    */
   public static class TimedEffect extends TextStyle {
      public Bullet target;
      public com.badlogic.gdx.math.Interpolation path;
      public float distance;
      public int duration;
      private int tick;
      private float lastValue;
      private float currentValue;

      @Override
      public final void update() {
         this.lastValue = this.currentValue = this.path.apply(0.0F, this.distance, (float)this.tick / this.duration);
         if (this.tick == this.duration) {
            this.detach();
         }

         this.tick++;
      }

      public final int markFirstTick() { return markFirstTick(this); }

      public static int markFirstTick(TimedEffect effect) {
         effect.tick = 1;
         return 1;
      }

      public final float resetLastValue() { return resetLastValue(this); }

      public static float resetLastValue(TimedEffect effect) {
         effect.lastValue = 0.0F;
         return 0.0F;
      }
   }

   // The content's names. FrameEffect is a SpriteEffect and MoveEffect a LinearMoveEffect, each
   // from its own pool; createZigzag is createRing; createRotating(Default) are the orbit moves of
   // RotatingEffect; the laser moves ease x and the rotation; shake jolts the target (the path is
   // not used: the jolt is even); pulse is a wobble.
   public static class FrameEffect extends SpriteEffect {
   }

   public static class MoveEffect extends LinearMoveEffect {
   }

   /**
    * Assigned in the constructor with the other pools, from the same shared registry.
    */
   public final ReflectActorPool<FrameEffect> frameEffects;
   public final ReflectActorPool<MoveEffect> moveEffects;

   public final TextStyle createZigzag(Bullet target, float waveAmplitude, float originX, float originY, int count, int spacing) {
      return createRing(target, waveAmplitude, originX, originY, count, spacing);
   }

   public final TextStyle createRotating(Bullet target, float radius, Bullet2 anchor, int duration, com.badlogic.gdx.math.Interpolation path) {
      return createOrbit(target, radius, anchor, duration, path);
   }

   public final TextStyle createRotatingDefault(Bullet target, float radius, int duration, com.badlogic.gdx.math.Interpolation path) {
      return createOrbit(target, radius, null, duration, path);
   }

   public final TextStyle createLaserLerpX(TransformActor target, float x, int duration, com.badlogic.gdx.math.Interpolation path) {
      return createLerpX(target, x, duration, path);
   }

   /**
    * Hands target, angle, duration and path unchanged to engine.createTurnTo.
    */
   public final TextStyle createLaserRotating(Bullet2 target, float angle, int duration, com.badlogic.gdx.math.Interpolation path) {
      return engine.createTurnTo(target, angle, duration, path);
   }

   public final TextStyle shake(Bullet2 target, float amplitude, int frames, com.badlogic.gdx.math.Interpolation path) {
      return engine.shake(target, amplitude, frames);
   }

   /**
    * The spell scripts' hop: the sprite's vertical offset eases up by height over frames (a
    * LinearMoveEffect). colors and bubbleSize style the hop's bubble.
    */
   public final TextStyle create(Bullet target, com.symeto.SymeTo.anchors.ColorScheme colors, int frames, int bubbleSize, float height) {
      // Only target, frames and height reach the effect; colors and bubbleSize are not read by
      // this method.
      LinearMoveEffect effect = this.linearMoveEffects.obtain();
      effect.target = target;
      effect.distance = height;
      // Frames below 1 become 1, so tick / duration never divides by zero and the effect always
      // ends.
      effect.duration = Math.max(1, frames);
      effect.path = com.badlogic.gdx.math.Interpolation.a;
      // Resetting tick and lastValue makes the first delta start from 0 at tick 1, whatever the
      // pooled instance held.
      effect.markFirstTick();
      effect.resetLastValue();
      return effect;
   }

   /** A 30-frame hop of height (0: the sprite stays where it is). */
   public final TextStyle create(Bullet target, float height) {
      // Fixed at 30 frames with no colors and no bubble size; a height of 0 adds nothing to
      // offsetY.
      return create(target, null, 30, 0, height);
   }

   /** The bullet moves these effects are built on, for the registry's factories. */
   public final BulletFactory engine() {
      // Gives other factories the same BulletFactory these effects build their child moves from.
      return engine;
   }

   /** The sprite turns with its motion (velocity mode). */
   public final TextStyle follow(TransformActor target) {
      // Returns createReset's effect, which switches the actor through setModeC.
      return createReset(target);
   }

   /** The content's SinkBullet: the sprite goes back to its default mode. */
   public final TextStyle createSink(TransformActor target) {
      // Returns createFinish's effect, which switches the actor through setModeD.
      return createFinish(target);
   }

   /**
    * Returns createWobble's effect, with its fixed amplitude 3 and frequency 0.1.
    */
   public final TextStyle pulse(TransformActor target) {
      return createWobble(target);
   }
}
