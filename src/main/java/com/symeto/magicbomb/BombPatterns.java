/*
 * Keeps one set of effect specs, color schemes and shot templates per bomb type, filled once in
 * the constructor from two base parameter objects, and turns a bomb type into a Runnable that
 * fires it. Callers look up a type's spec, settings, color or cast spec, then call createTask or
 * patternFor with a stage and the ShotEffect the bomb plays on. Each task's run() queues one or
 * two actions on that ShotEffect; the last is a glow callback wrapping a pooled item whose init()
 * creates every shot of the pattern and passes each to accept. The nested tasks read the owner's
 * template fields directly, so those fields must be set before any task runs.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.ShotEffect;
import com.symeto.enemy.attack.bomb.MagicBomb;
import com.symeto.pattern.shot.AimedShot;

/**
 * Holds the color schemes, effect specs and shot templates of every magic
 * bomb type, and builds the task that fires a given type.
 */
final class BombPatterns {
    /**
     * Screen whose spawner, input handler, session and loader the tasks use; every shot a task
     * creates is built with this context and the owner's stage.
     */
    GameScreen context;
    /**
     * Stage passed to every shot's constructor and read by specFor for the center point; the tasks
     * also get a separate stage argument, used for sizes, field bounds and beams.
     */
    GameStage stage;
    /**
     * Supplies the glow callback factory that every task uses and the beam factory that the
     * danmaku tasks use.
     */
    FactoryRegistry patternFactory;

    /**
     * Each switch in this class has one case per constant, so a new constant needs a case in
     * getSpec, getColor and createTask, or those calls fall to their default branch and throw
     * Error.
     */
    enum BombType
    {
        CROSS_LASER, VERTICAL_LASER, HORIZONTAL_LASER, DIAGONAL_LASER, STAR_LASER,
        RANDOM_DANMAKU, STAR_DANMAKU, SPIRAL_DANMAKU, ARC_DANMAKU
    }

    /**
     * For a boss that hands over its action factory: the patterns take the screen's factory
     * registry, the one every entity's factories points at, built from that action factory.
     */
    BombPatterns(GameScreen context, GameStage stage, ActionFactory2 actions) {
        this(context, stage, context.spawner);
    }

    /**
     * Each type starts from new ShotEffect.Params(spec) and, for lasers, new
     * AimedShot.Params(setup), then sets its own tint and angle on that new object, so those
     * per-type changes leave the two bases as they are.
     */
    BombPatterns(GameScreen context, GameStage stage, FactoryRegistry patternFactory) {
        this.context = context;
        this.stage = stage;
        this.patternFactory = patternFactory;

        // Every type's effect spec starts from this base and sets only its tint, so a change here
        // reaches all nine types.
        ShotEffect.Params spec = new ShotEffect.Params();
        spec.count = 15;
        spec.tint = null;
        spec.color = GameConstants.LAYER_PRIMARY;
        spec.texture = null;
        spec.region = null;
        spec.scale = 7f;
        spec.lifetime = 100;
        spec.loop = false;
        spec.target = null;
        spec.speed = 10;
        spec.layer = 5;

        // Base motion for the laser types; its layer takes spec.color, so both carry
        // GameConstants.LAYER_PRIMARY.
        AimedShot.Params setup = new AimedShot.Params();
        setup.angle = 0;
        setup.delay = 0;
        setup.duration = 30;
        setup.interval = 10;
        setup.inInterp = Interpolation.a;
        setup.outInterp = Interpolation.j;
        setup.position = null;
        setup.origin = null;
        setup.tint = null;
        setup.layer = spec.color;

        /* ===== cross_laser ================================ */
        crossLaserColor = ColorScheme.LASER;
        crossLaserSpec = new ShotEffect.Params(spec);
        crossLaserSpec.tint = Color.o;
        crossLaserMotion = new AimedShot.Params(setup);
        // If the new spec keeps the base count of 15, this is (15 << 1) - 10 = 30 - 10 = 20, the
        // same angle every laser type derives, and the motion tint follows the spec's tint.
        crossLaserMotion.angle = (crossLaserSpec.count << 1) - 10;
        crossLaserMotion.tint = crossLaserSpec.tint;

        /* ===== vertical_laser ============================ */
        verticalLaserColor = ColorScheme.LASER;
        verticalLaserSpec = new ShotEffect.Params(spec);
        verticalLaserSpec.tint = Color.o;
        verticalLaserMotion = new AimedShot.Params(setup);
        verticalLaserMotion.angle = (verticalLaserSpec.count << 1) - 10;
        verticalLaserMotion.tint = verticalLaserSpec.tint;

        /* ===== horizontal_laser =========================== */
        crossLaserTemplate = new BurstShot.BurstParams();
        crossLaserTemplate.speed = 7.0f;
        crossLaserTemplate.color = ColorScheme.LASER.glow;
        crossLaserTemplate.layer = GameConstants.LAYER_SECONDARY;
        horizontalLaserColor = ColorScheme.LASER;
        horizontalLaserSpec = new ShotEffect.Params(spec);
        horizontalLaserSpec.tint = Color.o;
        horizontalLaserMotion = new AimedShot.Params(setup);
        horizontalLaserMotion.angle = (horizontalLaserSpec.count << 1) - 10;
        horizontalLaserMotion.tint = horizontalLaserSpec.tint;
        // The two row templates differ only in color: the first uses the scheme's glow, the mirror
        // its outline, both at speed 7 on the secondary layer.
        horizontalLaserBullet = new BurstShot.BurstParams();
        horizontalLaserBullet.speed = 7.0f;
        horizontalLaserBullet.color = ColorScheme.LASER.glow;
        horizontalLaserBullet.layer = GameConstants.LAYER_SECONDARY;
        horizontalLaserBulletMirror = new BurstShot.BurstParams();
        horizontalLaserBulletMirror.speed = 7.0f;
        horizontalLaserBulletMirror.color = ColorScheme.LASER.outline;
        horizontalLaserBulletMirror.layer = GameConstants.LAYER_SECONDARY;

        /* ===== diagonal_laser ============================= */
        diagonalLaserColor = ColorScheme.DIAGONAL_LASER;
        diagonalLaserSpec = new ShotEffect.Params(spec);
        diagonalLaserSpec.tint = Color.A;
        diagonalLaserMotion = new AimedShot.Params(setup);
        diagonalLaserMotion.angle = (diagonalLaserSpec.count << 1) - 10;
        diagonalLaserMotion.tint = diagonalLaserSpec.tint;

        /* ===== star_laser ================================= */
        starLaserColor = ColorScheme.STAR_LASER;
        starLaserSpec = new ShotEffect.Params(spec);
        starLaserSpec.tint = Color.G;
        starLaserMotion = new AimedShot.Params(setup);
        starLaserMotion.angle = (starLaserSpec.count << 1) - 10;
        starLaserMotion.tint = starLaserSpec.tint;

        /* ===== random_danmaku ============================= */
        randomColor = ColorScheme.RANDOM_DANMAKU;
        randomSpec = new ShotEffect.Params(spec);
        randomSpec.tint = Colors.RANDOM_DANMAKU;
        randomBullet = new BurstShot.BurstParams();
        randomBullet.speed = 7.0f;
        randomBullet.color = Colors.RANDOM_DANMAKU;
        randomBullet.layer = GameConstants.LAYER_PRIMARY;

        /* ===== star_danmaku =============================== */
        starColor = ColorScheme.STAR_DANMAKU;
        starSpec = new ShotEffect.Params(spec);
        starSpec.tint = Colors.STAR_DANMAKU;
        // Even rays of the star danmaku use template A at speed 8, odd rays template B at speed 6,
        // both on the primary layer.
        starBulletA = new BurstShot.BurstParams();
        starBulletA.speed = 8.0f;
        starBulletA.color = ColorScheme.STAR_DANMAKU.glow;
        starBulletA.layer = GameConstants.LAYER_PRIMARY;
        starBulletB = new BurstShot.BurstParams();
        starBulletB.speed = 6.0f;
        starBulletB.color = ColorScheme.STAR_DANMAKU.outline;
        starBulletB.layer = GameConstants.LAYER_PRIMARY;

        /* ===== spiral_danmaku ============================= */
        spiralColor = ColorScheme.SPIRAL_DANMAKU;
        spiralSpec = new ShotEffect.Params(spec);
        spiralSpec.tint = Colors.SPIRAL_DANMAKU;
        // Template A serves the spiral pass that adds 5 degrees per bullet on the primary layer, B
        // the pass that subtracts them on the secondary layer.
        spiralBulletA = new BurstShot.BurstParams();
        spiralBulletA.speed = 7.0f;
        spiralBulletA.color = ColorScheme.SPIRAL_DANMAKU.glow;
        spiralBulletA.layer = GameConstants.LAYER_PRIMARY;
        spiralBulletB = new BurstShot.BurstParams();
        spiralBulletB.speed = 7.0f;
        spiralBulletB.color = ColorScheme.SPIRAL_DANMAKU.outline;
        spiralBulletB.layer = GameConstants.LAYER_SECONDARY;

        /* ===== arc_danmaku ================================= */
        arcColor = ColorScheme.ARC_DANMAKU;
        arcSpec = new ShotEffect.Params(spec);
        arcSpec.tint = Colors.ARC_DANMAKU;
        arcBullet = new BurstShot.BurstParams();
        arcBullet.speed = 7.0f;
        arcBullet.color = Colors.ARC_DANMAKU;
        arcBullet.layer = GameConstants.LAYER_TERTIARY;
    }

    /**
     * Returns the object built in the constructor, the same one on every call, so a caller that
     * changes it changes it for every later bomb of that type. A null type throws
     * NullPointerException from the switch.
     */
    final ShotEffect.Params getSpec(BombType bombType) {
        switch (bombType) {
            case CROSS_LASER: return crossLaserSpec;
            case VERTICAL_LASER: return verticalLaserSpec;
            case HORIZONTAL_LASER: return horizontalLaserSpec;
            case DIAGONAL_LASER: return diagonalLaserSpec;
            case STAR_LASER: return starLaserSpec;
            case RANDOM_DANMAKU: return randomSpec;
            case STAR_DANMAKU: return starSpec;
            case SPIRAL_DANMAKU: return spiralSpec;
            case ARC_DANMAKU: return arcSpec;
            default: throw new Error("Magic bomb type not exist");
        }
    }

    /**
     * The bomb settings of the given bomb type: a copy of its effect spec, so the caller may fill
     * in from, to and the rest without changing the spec.
     */
    final MagicBomb.Settings settingsFor(BombType bombType) {
        // Goes through getSpec, so a type without a case there throws Error here as well.
        return new MagicBomb.Settings(getSpec(bombType));
    }

    /**
     * Returns the color scheme of the given bomb type.
     */
    final ColorScheme getColor(BombType bombType) {
        // Returns the stored scheme object itself; three laser types return the same
        // ColorScheme.LASER.
        switch (bombType) {
            case CROSS_LASER: return crossLaserColor;
            case VERTICAL_LASER: return verticalLaserColor;
            case HORIZONTAL_LASER: return horizontalLaserColor;
            case DIAGONAL_LASER: return diagonalLaserColor;
            case STAR_LASER: return starLaserColor;
            case RANDOM_DANMAKU: return randomColor;
            case STAR_DANMAKU: return starColor;
            case SPIRAL_DANMAKU: return spiralColor;
            case ARC_DANMAKU: return arcColor;
            default: throw new Error("Magic bomb type not exist");
        }
    }

    /**
     * The cast spec of the given bomb type, built fresh on each call: the boss charges at the
     * play field's center and casts in the type's color scheme.
     */
    final com.symeto.SymeTo.constants.BombSpec specFor(BombType bombType) {
        // A new BombSpec on each call, but its scheme is the shared field object, so every spec of
        // one type refers to one scheme.
        com.symeto.SymeTo.constants.BombSpec spec = new com.symeto.SymeTo.constants.BombSpec();
        // Uses this instance's stage, not the stage a task is given.
        spec.origin.a(this.stage.points.center);
        spec.scheme = getColor(bombType);
        return spec;
    }

    /**
     * Builds a fresh {@code Runnable} that fires the given bomb type.
     */
    final Runnable createTask(GameStage stage, BombType bombType, ShotEffect eff) {
        // The stage argument goes to the task for bounds and beams, while shots are built with
        // this instance's context and stage; only the arc task also gets the context, to read
        // exported points from its loader.
        switch (bombType) {
            case CROSS_LASER: return new CrossLaserTask(stage, eff, this);
            case VERTICAL_LASER: return new VerticalLaserTask(stage, eff, this);
            case HORIZONTAL_LASER: return new HorizontalLaserTask(stage, eff, this);
            case DIAGONAL_LASER: return new DiagonalLaserTask(stage, eff, this);
            case STAR_LASER: return new StarLaserTask(stage, eff, this);
            case RANDOM_DANMAKU: return new RandomDanmakuTask(stage, eff, this);
            case STAR_DANMAKU: return new StarDanmakuTask(stage, eff, this);
            case SPIRAL_DANMAKU: return new SpiralDanmakuTask(stage, eff, this);
            case ARC_DANMAKU: return new ArcDanmakuTask(stage, eff, this, context);
            default: throw new Error("index not exist");
        }
    }

    /** The bomb scripts' name for createTask. */
    final Runnable patternFor(GameStage stage, BombType bombType, ShotEffect eff) {
        return createTask(stage, bombType, eff);
    }

    /* --- Laser templates ------------------------------------------------ */

    private ColorScheme crossLaserColor;
    private ShotEffect.Params crossLaserSpec;
    AimedShot.Params crossLaserMotion;

    private ColorScheme verticalLaserColor;
    private ShotEffect.Params verticalLaserSpec;
    AimedShot.Params verticalLaserMotion;

    private BurstShot.BurstParams crossLaserTemplate;

    private ColorScheme horizontalLaserColor;
    private ShotEffect.Params horizontalLaserSpec;
    AimedShot.Params horizontalLaserMotion;
    BurstShot.BurstParams horizontalLaserBullet;
    BurstShot.BurstParams horizontalLaserBulletMirror;

    private ColorScheme diagonalLaserColor;
    private ShotEffect.Params diagonalLaserSpec;
    AimedShot.Params diagonalLaserMotion;

    private ColorScheme starLaserColor;
    private ShotEffect.Params starLaserSpec;
    AimedShot.Params starLaserMotion;

    /* --- Danmaku templates --------------------------------------------- */

    private ColorScheme randomColor;
    private ShotEffect.Params randomSpec;
    BurstShot.BurstParams randomBullet;

    private ColorScheme starColor;
    private ShotEffect.Params starSpec;
    BurstShot.BurstParams starBulletA;
    BurstShot.BurstParams starBulletB;

    private ColorScheme spiralColor;
    private ShotEffect.Params spiralSpec;
    BurstShot.BurstParams spiralBulletA;
    BurstShot.BurstParams spiralBulletB;

    private ColorScheme arcColor;
    private ShotEffect.Params arcSpec;
    BurstShot.BurstParams arcBullet;

    /**
     * Fires two lasers from the bomb's position, one toward a point shifted along y and one toward
     * a point shifted along x, each by the stage's offset.
     */
    public static final class CrossLaserTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        CrossLaserTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Inside the anonymous item this refers to the item, so the task is held in t to reach
            // group, stage and owner from init.
            CrossLaserTask t = this;
            PooledItem action = new PooledItem() {
                @Override
                public final void init() {
                    // Each position is a new vector fixed when init runs, while origin is set to
                    // the group's position object itself, not to a new vector.
                    var pos = t.group.position;
                    // Each shot gets a new Params built from the template, so setting its position
                    // and origin leaves the field crossLaserMotion unchanged.
                    var param1 = new AimedShot.Params(t.owner.crossLaserMotion);
                    param1.position = new Vector2(pos.a, t.group.position.b + t.stage.stageSize.offset);
                    param1.origin = t.group.position;
                    var param2 = new AimedShot.Params(t.owner.crossLaserMotion);
                    param2.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b);
                    param2.origin = t.group.position;
                    // Every shot a pattern creates is passed to accept in this way, right after
                    // activateIfMatch.
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param1));
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param2));
                }
            };
            // No shot is made here: run() only wraps the item in a glow callback and queues it on
            // the group, and the shots appear when the item's init runs.
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class VerticalLaserTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        VerticalLaserTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            VerticalLaserTask t = this;
            PooledItem action = new PooledItem() {
                @Override
                public final void init() {
                    // Only the y-shifted shot of the cross pattern: x kept, y plus the stage
                    // offset.
                    var pos = t.group.position;
                    var param = new AimedShot.Params(t.owner.verticalLaserMotion);
                    param.position = new Vector2(pos.a, t.group.position.b + t.stage.stageSize.offset);
                    param.origin = t.group.position;
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param));
                }
            };
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    /**
     * Fires one laser along x, then lines both sides of the bomb with pairs of bullets facing 90
     * and 270 degrees that wait and then move, outer rows moving longer.
     */
    public static final class HorizontalLaserTask implements Runnable {
        /**
         * Row cursor kept on the task, so both loops and every init call work on this one vector.
         */
        private Vector2 pos = new Vector2();
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        HorizontalLaserTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            HorizontalLaserTask t = this;
            PooledItem action = new PooledItem() {
                // breakSize is the base row spacing, speed the second number given to moveBy, and
                // delay the frames each bullet waits before it moves.
                private int breakSize = 70;
                private int speed = 4;
                private int delay = 130;
                private RandomSource random = t.owner.context.inputHandler;

                @Override
                public final void init() {
                    var pos = t.group.position;
                    var param = new AimedShot.Params(t.owner.horizontalLaserMotion);
                    param.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b);
                    param.origin = t.group.position;
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param));

                    // Rows of bullet pairs spread to the right of the bomb while still inside the stage
                    int num = 0, orbit = random.nextInt(-20, 35);
                    for(t.pos.a(t.group.position); t.stage.field.area.contains(t.pos); num++)
                    {
                        var bullet = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.horizontalLaserBullet);
                        bullet.beginSequence();
                        bullet.waitFrames(delay);
                        // Move time grows with num: 20 * num + 100 gives 100 frames for the first
                        // row and 160 for the fourth.
                        bullet.addEvent(bullet.factories.rippleFactory.moveBy(bullet, 0, speed, AngleCache.DEFAULT_ANGLE, 20 * num + 100, Interpolation.e));
                        bullet.endSequence();
                        // Angle and position are set after the sequence is closed; both bullets of
                        // a pair share one spot and face opposite ways, 90 and 270.
                        bullet.setAngle(90); bullet.setPosition(t.pos);

                        var bulletB = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.horizontalLaserBulletMirror);
                        bulletB.beginSequence();
                        bulletB.waitFrames(delay);
                        bulletB.addEvent(bulletB.factories.rippleFactory.moveBy(bulletB, 0, speed, AngleCache.DEFAULT_ANGLE, 20 * num + 100, Interpolation.e));
                        bulletB.endSequence();
                        bulletB.setAngle(270); bulletB.setPosition(t.pos);

                        accept(bullet);
                        accept(bulletB);
                        t.pos.c(breakSize + orbit, 0);
                    }

                    // Then the same to the left of the bomb
                    t.pos.a(t.group.position);
                    // The left side starts one step from the bomb, so the bomb's own spot, already
                    // filled by the right loop's first pair, gets no second pair.
                    t.pos.c(-breakSize - orbit, 0);

                    for(; t.stage.field.area.contains(t.pos); num++)
                    {
                        var bullet = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.horizontalLaserBullet);
                        bullet.beginSequence();
                        bullet.waitFrames(delay);
                        bullet.addEvent(bullet.factories.rippleFactory.moveBy(bullet, 0, speed, AngleCache.DEFAULT_ANGLE, 20 * num + 100, Interpolation.e));
                        bullet.endSequence();
                        bullet.setAngle(90); bullet.setPosition(t.pos);

                        var bulletB = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.horizontalLaserBulletMirror);
                        bulletB.beginSequence();
                        bulletB.waitFrames(delay);
                        bulletB.addEvent(bulletB.factories.rippleFactory.moveBy(bulletB, 0, speed, AngleCache.DEFAULT_ANGLE, 20 * num + 100, Interpolation.e));
                        bulletB.endSequence();
                        bulletB.setAngle(270); bulletB.setPosition(t.pos);

                        accept(bullet);
                        accept(bulletB);
                        // Same step as the right side, negated, so the cursor walks left until it
                        // leaves the field.
                        t.pos.c(-(breakSize + orbit), 0);
                    }
                }
            };
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class DiagonalLaserTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        DiagonalLaserTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            DiagonalLaserTask t = this;
            PooledItem action = new PooledItem() {
                @Override
                public final void init() {
                    // Two lasers toward (x + offset, y + offset) and (x + offset, y - offset),
                    // both on the positive-x side; the minus-y one is accepted first.
                    var pos = t.group.position;
                    var param1 = new AimedShot.Params(t.owner.diagonalLaserMotion);
                    param1.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b + t.stage.stageSize.offset);
                    param1.origin = t.group.position;
                    var param2 = new AimedShot.Params(t.owner.diagonalLaserMotion);
                    param2.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b - t.stage.stageSize.offset);
                    param2.origin = t.group.position;
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param2));
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param1));
                }
            };
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class StarLaserTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        StarLaserTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            StarLaserTask t = this;
            PooledItem action = new PooledItem() {
                @Override
                public final void init() {
                    // Four lasers from starLaserMotion: along y, along x and the two diagonals,
                    // accepted in the order y, x, minus-y diagonal, plus-y diagonal.
                    var pos = t.group.position;
                    var param1 = new AimedShot.Params(t.owner.starLaserMotion);
                    param1.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b + t.stage.stageSize.offset);
                    param1.origin = t.group.position;
                    var param2 = new AimedShot.Params(t.owner.starLaserMotion);
                    param2.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b - t.stage.stageSize.offset);
                    param2.origin = t.group.position;
                    var param3 = new AimedShot.Params(t.owner.starLaserMotion);
                    param3.position = new Vector2(pos.a, t.group.position.b + t.stage.stageSize.offset);
                    param3.origin = t.group.position;
                    var param4 = new AimedShot.Params(t.owner.starLaserMotion);
                    param4.position = new Vector2(pos.a + t.stage.stageSize.offset, t.group.position.b);
                    param4.origin = t.group.position;
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param3));
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param4));
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param2));
                    accept(new AimedShot(t.owner.context, t.owner.stage).activateIfMatch(param1));
                }
            };
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class RandomDanmakuTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        RandomDanmakuTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            RandomDanmakuTask t = this;
            PooledItem action = new PooledItem() {
                // Bullets per burst, all from the randomBullet template.
                private int count = 150;

                @Override
                public final void init() {
                    RandomSource random = t.owner.context.inputHandler;
                    for(int index = 0; index < count; ++index)
                    {
                        var bullet = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.randomBullet);
                        // The first moveBy number is 4 plus a draw from 1 to 2, so about 5 to 6;
                        // the second is drawn from 1 to 4; each move lasts 20 frames, and each
                        // bullet faces a random angle from 0 to 359.
                        bullet.addEvent(bullet.actions.rippleFactory.moveBy(bullet, random.nextFloat(1.0F, 2.0F) + 4.0F, random.nextFloat(1.0f, 4.0f), AngleCache.DEFAULT_ANGLE, 20, Interpolation.f));
                        bullet.setAngle(random.nextInt(0, 359));
                        bullet.setPosition(t.group.position);
                        accept(bullet);
                    }
                }
            };
            // Danmaku tasks queue a beam on the effect layer ahead of the glow callback, so the
            // beam is added to the group's actions before the spawning item.
            group.addAction(t.owner.patternFactory.beamFactory.createBeam(t.stage, t.owner.context.loader.sprites.layers.effect));
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class StarDanmakuTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        StarDanmakuTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            StarDanmakuTask t = this;
            PooledItem action = new PooledItem() {
                // Inside this item stage is the ray count and shadows the task's stage field; step
                // is bullets per ray.
                private int stage = 30;
                private int step = 7;

                @Override
                public final void init() {
                    // Base rotation comes from the session's nextAngle for this group; rays are
                    // then 360 / 30 = 12 degrees apart.
                    float delta = t.owner.context.gameSession.nextAngle(t.group);
                    for(int ch = 0; ch < stage; ++ch)
                    {
                        // Odd rays use the second template and a slower, tighter spread
                        boolean toggle = ch % 2 == 1;
                        var bullet = toggle ? t.owner.starBulletB : t.owner.starBulletA;
                        for(int el = 0; el < step; ++el)
                        {
                            var spawn = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(bullet);
                            // Even rays: first number 3 + 5 = 8, second 6 down to 3 as el goes 0
                            // to 6; odd rays: 5, and 5 down to 2. That makes 30 * 7 = 210 bullets
                            // per burst.
                            spawn.addEvent(spawn.actions.rippleFactory.moveBy(spawn, (toggle ? 0 : 3) + 5, 5.0f - 0.5f * el + (toggle ? 0 : 1), AngleCache.DEFAULT_ANGLE, 20, Interpolation.f));
                            spawn.setAngle(360.0f * ch / stage + delta);
                            spawn.setPosition(t.group.position);
                            accept(spawn);
                        }
                    }
                }
            };
            group.addAction(t.owner.patternFactory.beamFactory.createBeam(t.stage, t.owner.context.loader.sprites.layers.effect));
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class SpiralDanmakuTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;

        SpiralDanmakuTask(GameStage stage, ShotEffect group, BombPatterns owner) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
        }

        @Override
        public final void run() {
            SpiralDanmakuTask t = this;
            PooledItem action = new PooledItem() {
                private int stage = 20;
                private int step = 10;


                @Override
                public final void init() {
                    int el, ch;
                    // One random base angle from the input handler, from 0 to 360, shared by both
                    // passes so the two spirals start aligned.
                    float delta = t.owner.context.inputHandler.nextFloat(0f, 360f);
                    for(ch = 0; ch < stage; ++ch)
                    {
                        for(el = 0; el < step; ++el)
                        {
                            var spawn = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.spiralBulletA);
                            // Rays sit 360 / 20 = 18 degrees apart and each later bullet in a ray
                            // turns 5 degrees more, so el = 9 ends 45 degrees past its ray; the
                            // second pass subtracts instead.
                            spawn.setAngle(360.0f * ch / stage + delta + 5 * el);
                            spawn.setPosition(t.group.position);
                            spawn.beginSequence();
                            // Two-stage motion: the first move's leading number rises from 1 at el
                            // 0 to 6.4 at el 9 with 0.1 after it, over 80 frames; after a 30-frame
                            // wait the second move uses 0 and a number falling from 4 to 1.3.
                            spawn.addEvent(spawn.factories.rippleFactory.moveBy(spawn, 1 + 0.6f * el, 0.1f, AngleCache.DEFAULT_ANGLE, 80, Interpolation.f));
                            spawn.waitFrames(30);
                            spawn.addEvent(spawn.factories.rippleFactory.moveBy(spawn, 0, 4.0f - 0.3f * el, AngleCache.DEFAULT_ANGLE, 80, Interpolation.d));
                            spawn.endSequence();
                            accept(spawn);
                        }
                    }
                    // Second pass over the same 20 by 10 grid with template B and the twist
                    // negated, for 400 bullets across both passes.
                    for(ch = 0; ch < stage; ++ch)
                    {
                        for(el = 0; el < step; ++el)
                        {
                            var spawn = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.spiralBulletB);
                            spawn.setAngle(360.0f * ch / stage + delta - 5 * el);
                            spawn.setPosition(t.group.position);
                            spawn.beginSequence();
                            spawn.addEvent(spawn.factories.rippleFactory.moveBy(spawn, 1 + 0.6f * el, 0.1f, AngleCache.DEFAULT_ANGLE, 80, Interpolation.f));
                            spawn.waitFrames(30);
                            spawn.addEvent(spawn.factories.rippleFactory.moveBy(spawn, 0, 4.0f - 0.3f * el, AngleCache.DEFAULT_ANGLE, 80, Interpolation.d));
                            spawn.endSequence();
                            accept(spawn);
                        }
                    }
                }
            };

            group.addAction(t.owner.patternFactory.beamFactory.createBeam(t.stage, t.owner.context.loader.sprites.layers.effect));
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }

    public static final class ArcDanmakuTask implements Runnable {
        private GameStage stage;
        private ShotEffect group;
        private BombPatterns owner;
        private GameScreen context;

        ArcDanmakuTask(GameStage stage, ShotEffect group, BombPatterns owner, GameScreen context) {
            this.stage = stage;
            this.group = group;
            this.owner = owner;
            this.context = context;
        }

        @Override
        public final void run() {
            ArcDanmakuTask t = this;
            PooledItem action = new PooledItem() {
                // These initializers run once, when run() builds the item, so the column indices
                // of arcSide, centerDistance and facingDirection are looked up before init is ever
                // called.
                private ExportedPoints points = t.context.loader.pointsSource.points;
                private int arcSide = points.getIndex("arcSide");
                private int centerDistance = points.getIndex("centerDistance");
                private int facingDirection = points.getIndex("facingDirection");
                @Override
                public final void init() {
                    float speed = 3f;
                    // One bullet per exported point; an empty point set spawns none.
                    for(int index = 0; index < points.length; ++index)
                    {
                        var bullet = new BurstShot(t.owner.context, t.owner.stage).activateIfMatch(t.owner.arcBullet);
                        bullet.setAngle(points.getValue(facingDirection,index));
                        bullet.setPosition(t.group.position);

                        // Each bullet first moves to its exported point, then leaves along an arc-dependent direction
                        int gap = (int)points.getValue(centerDistance,index) * 3;
                        int delay = gap + 1;
                        // Target is the point's offset added to the group's position as it stands
                        // when init runs.
                        float x = (t.group.position.a + points.positionX.a(index));
                        float y = (t.group.position.b + points.positionY.a(index));
                        // arcSide rounding to 1 picks +1, any other value -1; with centerDistance
                        // 4 theta is 4 * 5 + 90 = 110 for +1 and 90 - 20 = 70 for -1.
                        int next = Math.round(points.getValue(arcSide,index)) == 1 ? 1 : -1;
                        int theta = next * (int)points.getValue(centerDistance,index) * 5 + 90;
                        var direction = AngleCache.getAngle(theta);

                        bullet.beginSequence();
                        // The bullet reaches its point over delay frames, waits that many frames
                        // again, then moves with 0 and speed 3 along direction for delay + 80
                        // frames.
                        bullet.addEvent(bullet.factories.rippleFactory.moveTo(bullet, x, y, delay, Interpolation.f));
                        bullet.waitFrames(delay);
                        bullet.addEvent(bullet.factories.rippleFactory.moveBy(bullet, 0, speed, direction, delay + 80, Interpolation.d));
                        bullet.endSequence();

                        accept(bullet);
                    }
                }
            };

            group.addAction(t.owner.patternFactory.beamFactory.createBeam(t.stage, t.owner.context.loader.sprites.layers.effect));
            group.addAction(t.owner.patternFactory.glowFactory.createCallback(action));
        }
    }
}
