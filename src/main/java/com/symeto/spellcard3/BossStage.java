/*
 * Scripts a stage as a fixed timeline of enemy waves. onPrepare sets the background, colours,
 * rank, repeat flag, delay and spell pair. buildExtra first defines one pool factory per enemy
 * setup and then issues the waves in order. Each wave follows the same steps: wait, run the
 * pre-runnables, set a path with emitPattern plus an end hook, configure a factory, then emit at a
 * point, line, curve or anchor. Several waves come in mirrored left/right pairs, and the script
 * closes with a final wait and the idle runnables.
 */
package com.symeto.spellcard3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.HorizontalOffsetVector;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.bullet2.StyledBullet;

/**
 * Stage script: sets up the stage in {@link #onPrepare()} and schedules its enemy waves
 * from pooled enemy factories in {@link #buildExtra()}.
 */
public final class BossStage extends BasePanel {

    public BossStage(CharacterFactory api) {
        super(api);
    }

    @Override
    public final void onPrepare() {
        // Only assigns fields and assets; no enemies are scheduled here.
        timeScale = 1.0f;
        setBackground(game.assets.backgrounds.stage3);
        setColor(Colors.BlueGrays.slateDark);
        setGlowColor(ColorScheme.PALETTE_G.glow);
        int colorId = StyledBullet.GREEN;
        rank = 2;
        repeating = true;

        delay = 0.4f;

        previousSpell = game.assets.spells.opening;
        setSpell(game.assets.spells.main, 35);
    }

    @Override
    public final void buildExtra() {
        // The four palettes are captured by the anonymous factories below, so every reset draws on
        // the same schemes.
        var paletteF = ColorScheme.PALETTE_F;
        var paletteL = ColorScheme.PALETTE_L;
        var paletteI = ColorScheme.PALETTE_I;
        var paletteG = ColorScheme.PALETTE_G;

        // Each factory pairs newObject, which builds a fresh enemy bound to this stage, with
        // reset, which casts the item back to that enemy type and then recolours or rearms it. The
        // cast holds only for items that came from the same factory.
        var fanspread = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new FanSpreadSpell(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((FanSpreadSpell) item).setColor(paletteL);
            }
        };

        var cross = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new CrossSpiralSpell(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((CrossSpiralSpell) item).fire(paletteG, paletteG);
            }
        };

        var spiralring = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingSpiralAttack(game, BossStage.this);
            }

            // Parity picks both arguments together. count 0 gives paletteL with true, count 1
            // gives paletteG with false, and count 2 repeats count 0, so colour and flag always
            // flip in step.
            @Override
            public final void reset(PatternEnemy item, int count) {
                // Alternates colour and direction for every other enemy
                ((RingSpiralAttack) item).performAttack(
                        (count % 2 == 1 ? paletteG : paletteL),
                        (count % 2 == 0));
            }
        };

        var scatter = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new ScatterRingAttack(game, BossStage.this);
            }

            // Unlike the other factories, this one clears the enemy with its own reset() before
            // arming it with paletteG and paletteI.
            @Override
            public final void reset(PatternEnemy item, int count) {
                ((ScatterRingAttack) item).reset();
                ((ScatterRingAttack) item).performAttack(paletteG, paletteI);
            }
        };

        var burst = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingBurstSpell(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((RingBurstSpell) item).setColor(paletteL);
            }
        };

        var dualring = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new DualRingAttack(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((DualRingAttack) item).performAttack(paletteL, paletteI);
            }
        };

        // Same enemy type as dualring; only the first palette differs, G here instead of L.
        var dualring1 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new DualRingAttack(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((DualRingAttack) item).performAttack(paletteG, paletteI);
            }
        };

        var spray1 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new AimedRingAttack(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((AimedRingAttack) item).computeAspectScale(paletteL);
            }
        };

        // Same enemy type as spray1 but armed with paletteG instead of paletteL.
        var spray2 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new AimedRingAttack(game, BossStage.this);
            }

            @Override
            public final void reset(PatternEnemy item, int count) {
                ((AimedRingAttack) item).computeAspectScale(paletteG);
            }
        };

        /* ================= Initialize ================= */

        poseCard();

        // Initial fanspread
        sceneFactory.emitPattern(effectFactory.createSpawnPath(50, paletteF, game.assets.paths.curve, 80f, 7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 30, 80, Interpolation.e));
        // The second argument scales over the five difficulty levels: 3, 5, 7, 7, 8. The wave is
        // then spread along the line from (-40,30) to (40,30).
        sceneFactory.configureImmediate(fanspread, byDifficulty(3, 5, 7, 7, 8), 5, 1, 0);
        sceneFactory.emitLine(points.at(-40, 30), points.at(40, 30));

        // Side cross
        waitFrames(150);
        // Every wave runs the pre-runnables right after its wait, before its path and factory are
        // set up.
        runPreRunnables();

        // The timed path's second value is random, from 300 up to 400.
        sceneFactory.emitPattern(effectFactory.createTimed(0f, game.random.nextFloat(0f, 100f) + 300f, 60, 30, Interpolation.f));
        sceneFactory.addEndHook(effectFactory.createEased(Interpolation.e, Interpolation.j));

        sceneFactory.configureImmediate(cross, byDifficulty(10, 15, 20, 20, 25), 10, 1, 0);
        // The horizontal offset supplier is assigned to sceneFactory.shape just before the
        // top-centre anchor emit. The spread-ring waves later assign vertical ones the same way.
        sceneFactory.shape = new HorizontalOffsetVector(game, 200f);
        sceneFactory.emitAt(anchors.topCenter);

        // Spiral ring
        waitFrames(10);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createSpawnPath(50, paletteF, game.assets.paths.curve, 80f, 7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 30, 80, Interpolation.e));

        // Two spiral-ring enemies with 0 as the third argument. The parity rule in its reset gives
        // consecutive counts opposite palettes and flags.
        sceneFactory.configureImmediate(spiralring, 2, 0, 1, 0);
        sceneFactory.emitLine(points.at(-30, 30), points.at(30, 30));

        // Aimed ring
        waitFrames(250);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createSpawnPath(50, paletteL, game.assets.paths.curve, 80f, 6f));
        sceneFactory.addEndHook(effectFactory.createPaced(120));

        // configureDelayed takes one more argument than configureImmediate. spray1 is used here at
        // (-25,30) and again in the mirrored wave at (25,30).
        sceneFactory.configureDelayed(spray1, 1, 30, 1, 0, 0);
        sceneFactory.emitAt(points.at(-25, 30));

        // No wait separates this from the aimed ring above, so the timed path and the side cross
        // below are issued in the same step.
        sceneFactory.emitPattern(effectFactory.createTimed(0f, 350f, 60, 30, Interpolation.f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-350f, 60, 30, Interpolation.e));

        // Side cross
        sceneFactory.configureImmediate(cross, 10, 10, 1, 0);
        // The left column curve here is mirrored by the right column curve in the next half of the
        // script.
        sceneFactory.emitCurve(anchors.leftTop, anchors.leftBottom);

        // ================= Spread ring =================
        waitFrames(50);
        runPreRunnables();

        // The first drift value is random, between 4 and 7. The angle argument 0 on the left side
        // pairs with 180 in the mirrored right-side wave.
        sceneFactory.emitPattern(effectFactory.createDrift(game.random.nextFloat(4f, 7f), 3f, 0f, 60, 30));

        sceneFactory.configureImmediate(scatter, 20, 10, 1, 0);
        sceneFactory.shape = new VerticalOffsetVector(game, 150f);
        sceneFactory.emitAt(anchors.leftMiddle);

        // Aimed ring
        waitFrames(100);
        runPreRunnables();

        // This is the second aimed-ring wave; it matches the first except for the emit point.
        sceneFactory.emitPattern(effectFactory.createSpawnPath(50, paletteL, game.assets.paths.curve, 80f, 6f));
        sceneFactory.addEndHook(effectFactory.createPaced(120));

        sceneFactory.configureDelayed(spray1, 1, 30, 1, 0, 0);
        sceneFactory.emitAt(points.at(25, 30));

        sceneFactory.emitPattern(effectFactory.createTimed(0f, 350f, 60, 30, Interpolation.f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-350f, 60, 30, Interpolation.e));

        // Side cross
        sceneFactory.configureImmediate(cross, 10, 10, 1, 0);
        sceneFactory.emitCurve(anchors.rightTop, anchors.rightBottom);

        // ================= Spread ring =================
        waitFrames(50);
        runPreRunnables();

        // 180 here mirrors the 0 used for the left-side spread ring.
        sceneFactory.emitPattern(effectFactory.createDrift(game.random.nextFloat(4f, 7f), 3f, 180f, 60, 30));

        sceneFactory.configureImmediate(scatter, 20, 10, 1, 0);
        sceneFactory.shape = new VerticalOffsetVector(game, 150f);
        sceneFactory.emitAt(anchors.rightMiddle);

        // Origin ring
        waitFrames(100);
        runPreRunnables();

        // A longer spawn path (100, 120f) than the standard 50, 80f one, used for a single burst
        // enemy.
        sceneFactory.emitPattern(effectFactory.createSpawnPath(100, paletteL, game.assets.paths.curve, 120f, 7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 30, 80, Interpolation.e));

        sceneFactory.configureImmediate(burst, 1, 0, 1, 0);
        // Both line ends are (0,25), so the emit collapses to one point.
        sceneFactory.emitLine(points.at(0, 25), points.at(0, 25));

        // Side cross
        waitFrames(350);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createTimed(0f, 350f, 60, 30, Interpolation.f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-350f, 60, 30, Interpolation.e));

        sceneFactory.configureImmediate(cross, 15, 15, 1, 0);
        // Runs from the right top anchor to the left top anchor. The spread ring below reuses the
        // same curve and path.
        sceneFactory.emitCurve(anchors.rightTop, anchors.leftTop);

        // Spread ring
        waitFrames(100);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createTimed(0f, 350f, 60, 30, Interpolation.f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-350f, 60, 30, Interpolation.e));

        sceneFactory.configureImmediate(scatter, 15, 15, 1, 0);
        sceneFactory.emitCurve(anchors.rightTop, anchors.leftTop);

        // Fan spread
        waitFrames(100);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createSpawnPath(25, paletteF, game.assets.paths.curve, 80f, 7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 30, 80, Interpolation.e));

        // Uses the three-value selector (5, 7, 7) instead of the five-value byDifficulty used in
        // the opening fan spread.
        sceneFactory.configureDelayed(fanspread, selectByDifficulty(5, 7, 7), 0, 1, 0, 0);
        sceneFactory.emitLine(points.at(-40, 20), points.at(40, 20));

        // Dual ring
        sceneFactory.emitPattern(effectFactory.createSpawnPath(100, paletteL, game.assets.paths.curve, 120f, 7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 100, 400, Interpolation.e));

        sceneFactory.configureImmediate(dualring, 1, 0, 1, 0);
        sceneFactory.emitLine(points.at(-40, 30), points.at(40, 30));

        // Spiral ring
        waitFrames(400);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createSpawnPath(150, paletteF, game.assets.paths.curve, 80f, 7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 30, 80, Interpolation.e));

        sceneFactory.configureDelayed(spiralring, 1, 0, 1, 0, 0);
        sceneFactory.emitAt(points.at(0, 30));

        // Dual ring
        sceneFactory.emitPattern(effectFactory.createSpawnPath(150, paletteI, game.assets.paths.curve, 120f, -7f));
        sceneFactory.addEndHook(effectFactory.createExitPath(-300f, 100, 400, Interpolation.e));

        sceneFactory.configureImmediate(dualring1, 2, 0, 1, 0);
        sceneFactory.emitLine(points.at(-40, 30), points.at(40, 30));

        // Sits between the dual rings and the closing waves. Its 500 is larger than any waitFrames
        // value in the script.
        waitOrTimeout(500);

        // Fan spread
        waitFrames(100);
        runPreRunnables();

        sceneFactory.emitPattern(effectFactory.createSpawnPath(50, paletteF, game.assets.paths.curve, 80f, 7f));
        sceneFactory.addEndHook(effectFactory.createPaced(100));

        sceneFactory.configureDelayed(fanspread, 7, 20, 1, 0, 0);
        // The endpoints run from (40,10) to (-40,10), the reverse order of the earlier fan-spread
        // lines.
        sceneFactory.emitLine(points.at(40, 10), points.at(-40, 10));

        // Aimed ring
        sceneFactory.emitPattern(effectFactory.createSpawnPath(50, paletteG, game.assets.paths.curve, 80f, 6f));
        sceneFactory.addEndHook(effectFactory.createPaced(120));

        // The last aimed ring uses spray2 and a line emit, issued in the same step as the fan
        // spread above.
        sceneFactory.configureImmediate(spray2, 6, 20, 1, 0);
        sceneFactory.emitLine(points.at(-40, 30), points.at(40, 30));

        // The final 300-frame wait is followed by runIdleRunnables rather than runPreRunnables,
        // which ends the script.
        waitFrames(300);
        runIdleRunnables();
    }
}
