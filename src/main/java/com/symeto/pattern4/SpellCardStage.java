/*
 * Scripts one looping bullet-pattern stage on a BasePanel: onPrepare sets the pace, background and
 * looping, and buildExtra writes the timeline. The three inner hook classes let buildExtra name
 * things briefly by forwarding to the panel's paths, grid and points. buildExtra first takes the
 * spawn points and builds five pool factories whose reset step configures each reused attack. It
 * then runs a chain of sections, each setting a name, sources, aimers, pools, skins, offset and
 * angle, waiting a number of frames and moving on. Every section after beginSection ends with
 * nextSection, and the last one ends with finishSection.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.AlternatingVector;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.timeline.ActionSpec;
import com.symeto.bullet.pattern.BurstPattern;

public final class SpellCardStage extends BasePanel {

  public SpellCardStage(CharacterFactory game) {
    super(game);
  }

  /**
   * The stage's spec factory (paths) under the name buildExtra calls it by: spawnSource makes the
   * entry specs (ring burst, paced move, timed move, orbit of a template, angled straight entry),
   * aimSource the angled exit. paths is read on each call, so it is the one init built.
   */
  private final SpecHooks BulletGroupFactory = new SpecHooks();

  private final class SpecHooks {
    /**
     * Java picks between this overload and the next by the static type of the two sound arguments,
     * so a call with game.content.sounds fields lands on whichever matches their declared type.
     */
    final ActionSpec spawnSource(int count, float speedMin, float speedRandom, float spawnRadius,
        SpritePool spawnSound, SpritePool fireSound, int interval, Color tint) {
      return paths.createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
    }

    /** The ring burst with the stage's sounds as the sound assets give them (SoundPlayer). */
    final ActionSpec spawnSource(int count, float speedMin, float speedRandom, float spawnRadius,
        com.symeto.SymeTo.Utils.SoundPlayer spawnSound, com.symeto.SymeTo.Utils.SoundPlayer fireSound, int interval, Color tint) {
      return paths.createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
    }

    final ActionSpec spawnSource(float dy, int frames, int wait, Interpolation easing) {
      return paths.createPaced(dy, frames, wait, easing);
    }

    /**
     * Five arguments ending in an Interpolation resolve here instead of the paced overload: (0,
     * 330, 40, 40, Interpolation.f) gives x 0, y 330, 40 frames, wait 40.
     */
    final ActionSpec spawnSource(float x, float y, int frames, int wait, Interpolation easing) {
      return paths.createTimed(x, y, frames, wait, easing);
    }

    /**
     * Takes a bullet as the template the entry orbits, plus an offset, count, speed, start delay
     * and interval.
     */
    final ActionSpec spawnSource(Bullet2 template, float x, float y, int count, float speed,
        int spawnDelayFrames, int interval) {
      return paths.createSpawn(template, x, y, count, speed, spawnDelayFrames, interval);
    }

    /** The same orbiting entry round a fixed point: a bare anchor bullet stands at point. */
    final ActionSpec spawnSource(Vector2 point, float x, float y, int count, float speed,
        int spawnDelayFrames, int interval) {
      // The anchor is built for this stage (SpellCardStage.this, not the hook object), and only
      // its position is set before it serves as the template.
      Bullet2 anchor = new Bullet2(game, SpellCardStage.this);
      anchor.setPosition(point.a, point.b);
      return spawnSource(anchor, x, y, count, speed, spawnDelayFrames, interval);
    }

    final ActionSpec spawnSource(float speed, float endSpeed, float angle, int frames, int wait) {
      return paths.createTripleShot(speed, endSpeed, angle, frames, wait);
    }

    /**
     * Exit spec: the angle picks the direction, and frames, wait and easing time it; buildExtra
     * uses angles 0, 90, 180 and 270.
     */
    final ActionSpec aimSource(float speed, float angle, int frames, int wait, Interpolation easing) {
      return paths.createRadialBurst(speed, angle, frames, wait, easing);
    }
  }

  /** Percent positions on the field (grid), under the name buildExtra reads them by. */
  private final GridHooks Spacing = new GridHooks();

  private final class GridHooks {
    final Vector2 of(int x, int y) {
      return grid.cell(x, y);
    }
  }

  /**
   * The spawn points (points) under the names buildExtra emits at. points is built in init, so
   * these are taken when buildExtra starts.
   */
  private SkinPoints BulletSkin;

  /**
   * Each field copies its reference from points when new SkinPoints() runs, so a later
   * reassignment of a points field is not seen here. The side fields are used singly with setSkin,
   * and the paired ones with setSkins or setAimerSkins.
   */
  private final class SkinPoints {
    final Vector2 TOP = points.topCenter;
    final Vector2 LEFT_SIDE = points.topLeft, RIGHT_SIDE = points.topRight;
    final Vector2 LASER_TOP_FIRST = points.firstSpawn, LASER_TOP_SECOND = points.secondSpawn;
    final Vector2 RAY_TOP_LEFT = points.rayFrom, RAY_TOP_RIGHT = points.rayTo;
    final Vector2 WALL_TOP_LEFT = points.topLeftOuter, WALL_TOP_RIGHT = points.topRightOuter;
    final Vector2 RAY_LEFT = points.leftUpper, RAY_RIGHT = points.rightUpper;
    final Vector2 WALL_LEFT = points.leftHigh, WALL_RIGHT = points.rightHigh;
  }

  @Override
  public final void onPrepare() {
    // Runs before buildExtra can use the panel, setting the timing and the layered background.
    timeScale = 1f;
    addCreator(game.content.backgrounds.defaultLayer);
    setBackground(Colors.BlueGrays.slateLight);

    // loop makes the section chain restart after finishSection; delay is .4f.
    loop = true;
    delay = .4f;

    accent = game.content.layout.accent;
    setBackground(game.content.layout.overlay, 35);
  }

  @Override
  public final void buildExtra() {
    // Must run before any section reads BulletSkin, since the field is null until here; a fresh
    // object is built on each buildExtra call.
    BulletSkin = new SkinPoints();

    // These three palettes are captured by the pool factories below and read on every reset;
    // color.core also tints the ring bursts.
    ColorScheme color = ColorScheme.PALETTE_W;
    ColorScheme tint = ColorScheme.PALETTE_A;
    ColorScheme grad = ColorScheme.PALETTE_G2;

    // Inside the anonymous factories this would mean the factory itself, so sclone carries the
    // stage's game and the stage into newObject.
    SpellCardStage sclone = this;
    PoolFactory ringPool = new PoolFactory() {
      // A single flag for the whole pool: it is false for the first reset, true for the next, and
      // so on, however many attacks the pool holds.
      private boolean flip = false;
      @Override public final PatternEnemy newObject() { return new SpiralAttack(sclone.game, sclone); }
      @Override public final void reset(PatternEnemy e, int index) {
        // The cast holds because this factory's newObject creates only SpiralAttack.
        SpiralAttack a = (SpiralAttack) e;
        a.castSpiral(color, flip);
        flip = !flip;
      }
    };

    PoolFactory volleyPool = new PoolFactory() {
      private boolean flip = false;
      @Override public final PatternEnemy newObject() { return new BurstPattern(sclone.game, sclone); }
      @Override public final void reset(PatternEnemy e, int index) {
        BurstPattern b = (BurstPattern) e;
        b.fireBurst(color, tint, flip);
        flip = !flip;
      }
    };

    // One ScatterTask is shared by every crownPool reset, and its tint is set to grad.glow before
    // any attack uses it.
    ScatterPattern.ScatterTask grouper = new ScatterPattern.ScatterTask(game, this);
    grouper.tint = grad.glow;

    PoolFactory crownPool = new PoolFactory() {
      @Override public final PatternEnemy newObject() { return new RingVolleyAttack(sclone.game, sclone); }
      @Override public final void reset(PatternEnemy e, int index) {
        RingVolleyAttack a = (RingVolleyAttack) e;
        // Every reused RingVolleyAttack gets the same tint palette and the same shared grouper.
        a.castRingVolley(tint, grouper);
      }
    };

    PoolFactory heroicPool = new PoolFactory() {
      @Override public final PatternEnemy newObject() { return new GridWaveAttack(sclone.game, sclone); }
      @Override public final void reset(PatternEnemy e, int index) {
        GridWaveAttack r = (GridWaveAttack) e;
        // GridWaveAttack gets the tint palette and RingBurstAttack gets grad; neither factory
        // keeps any state.
        r.computeAspectScale(tint);
      }
    };

    PoolFactory sharkPool = new PoolFactory() {
      @Override public final PatternEnemy newObject() { return new RingBurstAttack(sclone.game, sclone); }
      @Override public final void reset(PatternEnemy e, int index) {
        RingBurstAttack s = (RingBurstAttack) e;
        s.computeAspectScale(grad);
      }
    };

    // beginSection opens the script. Every block after it sets up one section, waits its frames
    // and calls nextSection, which resets what the following block configures.
    beginSection();
    // The first section sets no name, unlike the others.
    pattern.setSource(BulletGroupFactory.spawnSource(60, 360, 5, 150, game.content.sounds.snakeStart, game.content.sounds.snakeEnd, 60, color.core));
    pattern.setAimer(BulletGroupFactory.spawnSource(-300, 30, 80, Interpolation.e));
    pattern.addPattern(volleyPool, 1, 5, 1, 0);
    pattern.setSpacing(Spacing.of(0, 25));
    waitFrames(150);
    nextSection();

    pattern.name = "TwistedShot From above";
    pattern.setSource(BulletGroupFactory.spawnSource(0, 330, 40, 40, Interpolation.f));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 400, Interpolation.e));
    pattern.addPattern(ringPool, 2, 0, 1, 0);
    pattern.setSkins(BulletSkin.LEFT_SIDE, BulletSkin.RIGHT_SIDE);
    waitFrames(400);
    nextSection();

    pattern.name = "Directed Wall Shooters from top";
    // center resolves to the Vector2 overload, so an anchor bullet stands at center: x 10, y 2,
    // count 30, speed .2f, delay 200, interval 20.
    pattern.setSource(BulletGroupFactory.spawnSource(center, 10, 2, 30, .2f, 200, 20));
    // Two aimers, one at 180 and one at 0, match the two aimer skins set three lines later.
    pattern.setAimer(BulletGroupFactory.aimSource(5, 180, 120, 30, Interpolation.a));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 0, 120, 30, Interpolation.a));
    pattern.addPattern(crownPool, 8, 30, 1, 0);
    pattern.setAimerSkins(BulletSkin.WALL_TOP_LEFT, BulletSkin.WALL_TOP_RIGHT);
    // Gives each shot a random angle between -10 and 10.
    pattern.angle = new RandomFloat(game, -10, 10);
    waitFrames(120);
    nextSection();

    pattern.name = "Directed ray Shooters from right, with laser on left";
    pattern.setSource(BulletGroupFactory.spawnSource(0, 300, 40, 40, Interpolation.f));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 240, Interpolation.e));
    // This section adds two pools, each after its own setSource and with its own skin, so the
    // order of these lines decides which source and skin go with which pool.
    pattern.addPattern(sharkPool, 1, 0, 1, 0, 60); 
    pattern.setSkin(BulletSkin.LEFT_SIDE);
    pattern.setSource(BulletGroupFactory.spawnSource(10, 3, 210, 30, 30));
    pattern.addPattern(heroicPool, 15, 15, 1, 0);
    // The second pool's shots get a VerticalOffsetVector of 100 and the same -10 to 10 random
    // angle.
    pattern.offset = new VerticalOffsetVector(game, 100);
    pattern.angle = new RandomFloat(game, -10, 10);
    pattern.setSkin(BulletSkin.RAY_RIGHT);
    waitFrames(70);
    nextSection();

    pattern.name = "Directed wall Shooters from left";
    pattern.setSource(BulletGroupFactory.spawnSource(5, 3, -20, 60, 60));
    pattern.setAimer(BulletGroupFactory.aimSource(3, 270, 120, 30, Interpolation.a));
    pattern.addPattern(crownPool, 5, 50, 1, 0);
    pattern.offset = new VerticalOffsetVector(game, 60);
    pattern.angle = new RandomFloat(game, -10, 10);
    pattern.setSkin(BulletSkin.WALL_LEFT);
    waitFrames(100);
    nextSection();

    pattern.name = "Directed ray Shooters from left, with laser on right";
    pattern.setSource(BulletGroupFactory.spawnSource(0, 300, 40, 40, Interpolation.f));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 240, Interpolation.e));
    pattern.addPattern(sharkPool, 1, 0, 1, 0, 60); 
    pattern.setSkin(BulletSkin.RIGHT_SIDE);
    pattern.setSource(BulletGroupFactory.spawnSource(10, 3, -30, 30, 30));
    pattern.addPattern(heroicPool, 15, 15, 1, 0);
    pattern.offset = new VerticalOffsetVector(game, 100);
    pattern.angle = new RandomFloat(game, -10, 10);
    pattern.setSkin(BulletSkin.RAY_LEFT);
    waitFrames(70);
    nextSection();

    pattern.name = "Directed wall Shooters from right";
    pattern.setSource(BulletGroupFactory.spawnSource(5, 3, 200, 60, 60));
    pattern.setAimer(BulletGroupFactory.aimSource(3, 270, 120, 30, Interpolation.a));
    pattern.addPattern(crownPool, 5, 50, 1, 0);
    pattern.offset = new VerticalOffsetVector(game, 60);
    pattern.angle = new RandomFloat(game, -10, 10);
    pattern.setSkin(BulletSkin.WALL_RIGHT);
    waitFrames(100);
    nextSection();

    pattern.name = "Circle Creator From above";
    pattern.setSource(BulletGroupFactory.spawnSource(60, 360, 5, 150, game.content.sounds.snakeStart, game.content.sounds.snakeEnd, 60, color.core));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 400, Interpolation.e));
    pattern.addPattern(volleyPool, 1, 0, 1, 0);
    pattern.setSpacing(Spacing.of(-25, 20));
    waitFrames(300);
    nextSection();

    pattern.name = "TwistedShot From above";
    pattern.setSource(BulletGroupFactory.spawnSource(0, 330, 40, 40, Interpolation.f));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 400, Interpolation.e));
    pattern.addPattern(ringPool, 1, 0, 1, 0);
    pattern.setSkin(BulletSkin.TOP);
    waitFrames(200);
    nextSection();

    pattern.name = "Laser From above";
    pattern.setSource(BulletGroupFactory.spawnSource(0, 330, 40, 40, Interpolation.f));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 240, Interpolation.e));
    pattern.addPattern(sharkPool, 5, 20, 1, 0);
    // Built without game, unlike the other offset suppliers, from (1, -50).
    pattern.offset = new AlternatingVector(1, -50);
    pattern.setSkins(BulletSkin.LASER_TOP_FIRST, BulletSkin.LASER_TOP_SECOND);
    waitFrames(300);
    nextSection();

    pattern.name = "Directed ray Shooters from top";
    pattern.setSource(BulletGroupFactory.spawnSource(center, 15, 2, 30, .2f, 200, 20));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 180, 120, 30, Interpolation.a));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 0, 120, 30, Interpolation.a));
    pattern.addPattern(heroicPool, 15, 5, 1, 0);
    pattern.setAimerSkins(BulletSkin.RAY_TOP_LEFT, BulletSkin.RAY_TOP_RIGHT);
    pattern.angle = new RandomFloat(game, -10, 10);
    waitFrames(30);
    nextSection();

    // repeat
    pattern.name = "Directed ray Shooters from top";
    // Same as the block above, so three identical ray sections run back to back; only the third
    // waits 100 frames instead of 30.
    pattern.setSource(BulletGroupFactory.spawnSource(center, 15, 2, 30, .2f, 200, 20));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 180, 120, 30, Interpolation.a));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 0, 120, 30, Interpolation.a));
    pattern.addPattern(heroicPool, 15, 5, 1, 0);
    pattern.setAimerSkins(BulletSkin.RAY_TOP_LEFT, BulletSkin.RAY_TOP_RIGHT);
    pattern.angle = new RandomFloat(game, -10, 10);
    waitFrames(30);
    nextSection();

    // repeat
    pattern.name = "Directed ray Shooters from top";
    pattern.setSource(BulletGroupFactory.spawnSource(center, 15, 2, 30, .2f, 200, 20));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 180, 120, 30, Interpolation.a));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 0, 120, 30, Interpolation.a));
    pattern.addPattern(heroicPool, 15, 5, 1, 0);
    pattern.setAimerSkins(BulletSkin.RAY_TOP_LEFT, BulletSkin.RAY_TOP_RIGHT);
    pattern.angle = new RandomFloat(game, -10, 10);
    waitFrames(100);
    nextSection();

    pattern.name = "Circle Creator From above";
    pattern.setSource(BulletGroupFactory.spawnSource(60, 360, 5, 150, game.content.sounds.snakeStart, game.content.sounds.snakeEnd, 60, color.core));
    pattern.setAimer(BulletGroupFactory.aimSource(5, 90, 60, 350, Interpolation.e));
    pattern.addPattern(volleyPool, 1, 0, 1, 0);
    pattern.setSpacing(Spacing.of(-25, 20));
    waitFrames(300);
    // Closes the last section; with loop set in onPrepare, the chain starts over.
    finishSection();
  }
}
