/*
 * Scripts one looping stage as an ordered list of enemy waves. onPrepare sets the backdrop,
 * colour, tier 4, scroll speed and music. buildExtra creates five PoolFactory objects, each
 * building one enemy class bound to this stage and configuring it on reset, then lays out the
 * sections. Each section sets a title, movements or directionals, one or more spawners with their
 * spawn points, and a frame wait, and then calls endSection; the final section ends with endLoop
 * instead, and onPrepare sets looping. initState copies target into baseAngle, which the spread
 * movements read.
 */
package com.symeto.attack.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.CyclingLerp;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.bullet2.StyledBullet;

/**
 * Wave script for one stage: a timed sequence of enemy spawn groups.
 */
public final class StageScript extends BasePanel {
    public StageScript(CharacterFactory assets) {
        super(assets);
    }

    @Override
    public final void onPrepare() {
        speedScale = 1f;
        setBackground(game.loader.backgrounds.nebula);
        setColor(Colors.BlueGrays.slateMid);
        showBanner();
        final int color = StyledBullet.ColorKind.BLUE;
        tier = 4;
        looping = true;
        scrollSpeed = 0.4f;
        accent = game.loader.audio.stageIntro;
        setTrack(game.loader.audio.stageTrack, 35);
    }

    @Override
    public final void buildExtra() {
        final ColorScheme paletteS = ColorScheme.PALETTE_S;
        final ColorScheme paletteI = ColorScheme.PALETTE_I;
        final ColorScheme paletteF = ColorScheme.PALETTE_F;
        // Inside the anonymous factories `this` refers to the factory itself, so the stage is
        // captured here to pass to each enemy's constructor.
        final StageScript self = this;
        // Builds DirectedShooterPattern enemies; reset reruns shootPattern with PALETTE_F as the
        // outer scheme and PALETTE_I as the inner one, so each reuse of a pooled enemy goes
        // through the full setup again.
        final PoolFactory straightFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new DirectedShooterPattern(game, self);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((DirectedShooterPattern) item).shootPattern(paletteF, paletteI);
            }
        };
        // Builds BossSpellB enemies, which are configured on reset with PALETTE_I and then
        // PALETTE_S.
        final PoolFactory orbitFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new BossSpellB(game, self);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((BossSpellB) item).buildPattern(paletteI, paletteS);
            }
        };
        // circleFactory and shooterFactory both call computeAspectScale with PALETTE_S on reset;
        // they differ only in the class they create.
        final PoolFactory circleFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new BossSpellC(game, self);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((BossSpellC) item).computeAspectScale(paletteS);
            }
        };
        final PoolFactory shooterFactory = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new ShotPatternSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((ShotPatternSpell) item).computeAspectScale(paletteS);
            }
        };
        // Same contract as the other factories; declaring reset before newObject makes no
        // difference. BossSpellA's setup takes no palette.
        final PoolFactory sideFactory = new PoolFactory() {
            @Override
            public final void reset(PatternEnemy item, int index) {
                ((BossSpellA) item).buildPattern();
            }

            @Override
            public final PatternEnemy newObject() {
                return new BossSpellA(game, self);
            }
        };
        clearStage();
        sceneFactory.title = "Directed Shooters from top";
        // Spread movement built around baseAngle, so this wave relies on initState having set it.
        // The later top-shooter wave uses the same call with 0.2 in place of 0.05.
        sceneFactory.addMovement(patternFactory.createSpread(baseAngle, 10f, 5f, 40, 0.05f, 200, 60));
        // Shooter waves pass 5, 30, 1, 0 here, unlike the single-enemy waves, which pass 1, 0, 1,
        // 0.
        sceneFactory.addSpawner(shooterFactory, 5, 30, 1, 0);
        // The offset ranges from -10 to 10 here; the left wave widens it to -20..20, and the right
        // wave reverses it to 20..-20.
        sceneFactory.spawnOffset = new CyclingLerp(-10f, 10f, Interpolation.a);
        sceneFactory.addPositions(spawnTables.topLeft, spawnTables.topRight);
        // Every section waits a number of frames before it ends; in this script the waits range
        // from 60 to 460.
        waitFrames(60);
        endSection();
        // Spawn points for the two side enemies, in the order they are added: left high, then
        // right high.
        final CyclicList<Vector2> sequence1 = new CyclicList<Vector2>();
        sequence1.add(spawnTables.leftHigh);
        sequence1.add(spawnTables.rightHigh);
        sceneFactory.title = "Shoot directed danmaku from sides";
        // The two moves and the two directionals form mirror pairs: x -200 with heading 180, and x
        // 200 with heading 0.
        sceneFactory.addMovement(patternFactory.createMove(-200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addMovement(patternFactory.createMove(200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 180f, 60, 60, Interpolation.e));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 0f, 60, 60, Interpolation.e));
        sceneFactory.addSpawner(sideFactory, 2, 0, 1, 0);
        // Only this side wave sets spawnOrigin; the later side waves pass just their sequences.
        sceneFactory.spawnOrigin = new VerticalOffsetVector(this.game, 50f);
        sceneFactory.addSequence(sequence1);
        waitFrames(100);
        endSection();
        sceneFactory.title = "Directed circle from right side";
        // The right and left circle waves share every curve argument except the third (200 versus
        // -20), and they use different spawn points.
        sceneFactory.addMovement(patternFactory.createCurve(10f, 1f, 200f, 40, 90));
        sceneFactory.addSpawner(circleFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.rightEdge);
        waitFrames(100);
        endSection();
        sceneFactory.title = "Directed circle from left side";
        sceneFactory.addMovement(patternFactory.createCurve(10f, 1f, -20f, 40, 90));
        sceneFactory.addSpawner(circleFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.leftUpper);
        waitFrames(100);
        endSection();
        // Same side wave as the first, but it spawns from the upper points and waits 200 frames.
        final CyclicList<Vector2> sequence4 = new CyclicList<Vector2>();
        sequence4.add(spawnTables.leftUpper);
        sequence4.add(spawnTables.rightUpper);
        sceneFactory.title = "Shoot directed danmaku from sides";
        sceneFactory.addMovement(patternFactory.createMove(-200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addMovement(patternFactory.createMove(200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 180f, 60, 60, Interpolation.e));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 0f, 60, 60, Interpolation.e));
        sceneFactory.addSpawner(sideFactory, 2, 0, 1, 0);
        sceneFactory.addSequence(sequence4);
        waitFrames(200);
        endSection();
        sceneFactory.title = "Orbiting Danmaku from right side";
        // The orbit waves use a slower curve than the circle waves (0.5 instead of 1). The right
        // wave has a third argument of 220 and a fourth of 70, while the left wave uses -40 and
        // 60.
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, 220f, 70, 0));
        sceneFactory.addSpawner(orbitFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.rightEdge);
        waitFrames(200);
        endSection();
        sceneFactory.title = "Orbiting Danmaku from left side";
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, -40f, 60, 0));
        sceneFactory.addSpawner(orbitFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.leftEdge);
        waitFrames(200);
        endSection();
        sceneFactory.title = "Directed Shooters from top";
        // This top-shooter wave uses a curve with a third argument of 270 instead of the spread
        // around baseAngle that the first wave uses.
        sceneFactory.addMovement(patternFactory.createCurve(10f, 5f, 270f, 40, 90));
        sceneFactory.addSpawner(shooterFactory, 5, 30, 1, 0);
        sceneFactory.addPositions(spawnTables.topLeftOuter, spawnTables.topRightOuter);
        waitFrames(100);
        endSection();
        sceneFactory.title = "Orbiting Danmaku from Top with Directed circle creator";
        // Two groups in one section, each with its own movement, directional, spawner and spawn
        // point. The circle spawner takes a sixth argument, 70, which the orbit spawner omits.
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, 270f, 80, 100));
        sceneFactory.addDirectional(patternFactory.createDirectional(3f, 270f, 60, 300, Interpolation.a));
        sceneFactory.addSpawner(circleFactory, 1, 0, 1, 0, 70);
        sceneFactory.addPositions(spawnTables.topCenterLeft);
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, 270f, 60, 30));
        sceneFactory.addDirectional(patternFactory.createDirectional(3f, 270f, 60, 300, Interpolation.a));
        sceneFactory.addSpawner(orbitFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.topCenterRight);
        waitFrames(200);
        endSection();
        sceneFactory.title = "Line of diamond creator";
        // The diamond creator moves by (0, 400), and its directional heads 90, the opposite of the
        // 270 used by the top waves' directionals.
        sceneFactory.addMovement(patternFactory.createMove(0f, 400f, 40, 40, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 90f, 60, 100, Interpolation.e));
        sceneFactory.addSpawner(straightFactory, 1, 0, 1, 0);
        // The creator comes down from the top centre, as every wave's vertical entry does, and
        // its row of diamonds falls from its own height.
        sceneFactory.addPositions(spawnTables.topCenter);
        // The wait is 360 frames here, against 120 and 200 for the two later diamond-creator
        // sections.
        waitFrames(360);
        endSection();
        sceneFactory.title = "Directed Shooters from left";
        sceneFactory.addMovement(patternFactory.createCurve(10f, 5f, 0f, 40, 40));
        sceneFactory.addSpawner(shooterFactory, 5, 30, 1, 0);
        sceneFactory.spawnOffset = new CyclingLerp(-20f, 20f, Interpolation.a);
        sceneFactory.addPositions(spawnTables.leftMiddle);
        waitFrames(100);
        endSection();
        // The left and right circle creators differ only in the curve's third argument (-20 versus
        // 200) and in their spawn points; both directionals head 90.
        sceneFactory.title = "Directed circle creator from left and right";
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, -20f, 30, 60));
        sceneFactory.addDirectional(patternFactory.createDirectional(3f, 90f, 60, 300, Interpolation.a));
        sceneFactory.addSpawner(circleFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.leftUpper);
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, 200f, 30, 60));
        sceneFactory.addDirectional(patternFactory.createDirectional(3f, 90f, 60, 300, Interpolation.a));
        sceneFactory.addSpawner(circleFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.rightUpper);
        waitFrames(200);
        endSection();
        // Eight spawn points that alternate left and right, running from upper down to low.
        final CyclicList<Vector2> sequence7 = new CyclicList<Vector2>();
        sequence7.add(spawnTables.leftUpper);
        sequence7.add(spawnTables.rightUpper);
        sequence7.add(spawnTables.leftMiddle);
        sequence7.add(spawnTables.rightMiddle);
        sequence7.add(spawnTables.leftLower);
        sequence7.add(spawnTables.rightLower);
        sequence7.add(spawnTables.leftLow);
        sequence7.add(spawnTables.rightLow);
        sceneFactory.title = "Shoot directed danmaku from sides";
        sceneFactory.addMovement(patternFactory.createMove(-200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addMovement(patternFactory.createMove(200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 180f, 60, 60, Interpolation.e));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 0f, 60, 60, Interpolation.e));
        // Passes 4 and 20 where the earlier side waves pass 1 and 0; the later sequence16 wave
        // repeats this exact setup.
        sceneFactory.addSpawner(sideFactory, 2, 0, 4, 20);
        sceneFactory.addSequence(sequence7);
        waitFrames(200);
        endSection();
        sceneFactory.title = "Random Direction from top";
        sceneFactory.addMovement(patternFactory.createCurve(10f, 0.5f, 270f, 60, 30));
        sceneFactory.addDirectional(patternFactory.createDirectional(3f, 270f, 60, 400, Interpolation.a));
        // Two orbit enemies, one for each top-centre point. This wave has the largest fourth
        // directional argument (400) and the longest wait in the script.
        sceneFactory.addSpawner(orbitFactory, 2, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.topCenterLeft, spawnTables.topCenterRight);
        waitFrames(460);
        endSection();
        sceneFactory.title = "Directed Shooters from top";
        sceneFactory.addMovement(patternFactory.createSpread(baseAngle, 10f, 5f, 40, 0.2f, 200, 60));
        sceneFactory.addSpawner(shooterFactory, 5, 30, 1, 0);
        sceneFactory.addPositions(spawnTables.topLeftOuter, spawnTables.topRightOuter);
        waitFrames(100);
        endSection();
        sceneFactory.title = "Line of diamond creator";
        sceneFactory.addMovement(patternFactory.createMove(0f, 400f, 40, 40, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 90f, 60, 100, Interpolation.e));
        sceneFactory.addSpawner(straightFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.topCenter);
        waitFrames(120);
        endSection();
        // Same eight points as sequence7, but a separate list is built instead of reusing that
        // one.
        final CyclicList<Vector2> sequence16 = new CyclicList<Vector2>();
        sequence16.add(spawnTables.leftUpper);
        sequence16.add(spawnTables.rightUpper);
        sequence16.add(spawnTables.leftMiddle);
        sequence16.add(spawnTables.rightMiddle);
        sequence16.add(spawnTables.leftLower);
        sequence16.add(spawnTables.rightLower);
        sequence16.add(spawnTables.leftLow);
        sequence16.add(spawnTables.rightLow);
        sceneFactory.title = "Shoot directed danmaku from sides";
        sceneFactory.addMovement(patternFactory.createMove(-200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addMovement(patternFactory.createMove(200f, 0f, 100, 100, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 180f, 60, 60, Interpolation.e));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 0f, 60, 60, Interpolation.e));
        sceneFactory.addSpawner(sideFactory, 2, 0, 4, 20);
        sceneFactory.addSequence(sequence16);
        waitFrames(200);
        endSection();
        sceneFactory.title = "Directed Shooters from right";
        sceneFactory.addMovement(patternFactory.createCurve(10f, 3f, 180f, 40, 40));
        // Two shooter groups from rightMiddle with identical settings, except that this first
        // spawner passes a sixth argument, 200.
        sceneFactory.addSpawner(shooterFactory, 5, 30, 1, 0, 200);
        sceneFactory.spawnOffset = new CyclingLerp(20f, -20f, Interpolation.a);
        sceneFactory.addPositions(spawnTables.rightMiddle);
        sceneFactory.addMovement(patternFactory.createCurve(10f, 3f, 180f, 40, 40));
        sceneFactory.addSpawner(shooterFactory, 5, 30, 1, 0);
        sceneFactory.spawnOffset = new CyclingLerp(20f, -20f, Interpolation.a);
        sceneFactory.addPositions(spawnTables.rightMiddle);
        waitFrames(120);
        endSection();
        sceneFactory.title = "Line of diamond creator";
        sceneFactory.addMovement(patternFactory.createMove(0f, 400f, 40, 40, Interpolation.f));
        sceneFactory.addDirectional(patternFactory.createDirectional(5f, 90f, 60, 100, Interpolation.e));
        sceneFactory.addSpawner(straightFactory, 1, 0, 1, 0);
        sceneFactory.addPositions(spawnTables.topCenter);
        waitFrames(200);
        // The script's last section is closed by endLoop rather than endSection, matching the
        // looping flag set in onPrepare.
        endLoop();
    }

    /** The ship the player steers (target), which the directed shooters' entries orbit (createSpread's template). */
    private com.symeto.SymeTo.bullet.Bullet2 baseAngle;

    @Override
    protected final void initState() {
        super.initState();
        baseAngle = target;
    }
}
