/*
 * Defines a scripted enemy stage. onPrepare sets the panel's background, playback and overlay
 * values, and buildExtra lays out a fixed run of enemy waves between startScript and finishScript.
 * Every wave block keeps the same order: it sets the emitter label, gives the emitter a timed
 * pattern from effectFactory, may add end hooks, picks one of six PoolFactory instances with
 * configureImmediate, and then places enemies with emitAt or emitLine. A waitFrames call separates
 * consecutive blocks, and nextWave opens every block after the first. The pools build enemies tied
 * to the game and to this stage, and their reset methods give each pooled enemy a palette.
 */
package com.symeto.boss.attack2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.AlternatingVector;
import com.symeto.SymeTo.Utils.suppliers.CyclingLerp;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.bullet2.StyledBullet;

/**
 * Declares no fields of its own. Everything it writes (speedScale, duration, loop, emitter,
 * formations, points and the rest) comes from BasePanel.
 */
public final class ScriptedStage extends BasePanel {

    /**
     * Passes the factory up to BasePanel, which supplies the game field that both methods read
     * assets from.
     */
    public ScriptedStage(CharacterFactory game) {
        super(game);
    }

    /**
     * Only assigns inherited settings and registers one layer; no waves are built here. The
     * background texture, the colour, the backdrop effect and the overlay layer all come from
     * game.assets.
     */
    @Override
    public final void onPrepare() {
        speedScale = 1f;
        setBackground(game.assets.textures.stageBackground);
        setBackgroundColor(Colors.BlueGrays.silverGray);
        int colorKind = StyledBullet.ColorKind.WHITE;

        duration = 4;
        loop = true;
        intensity = 0.4f;
        backdrop = game.assets.effects.stageBackdrop;
        // The overlay effect is registered as an extra layer with the value 35, after the backdrop
        // field has already been set.
        addLayer(game.assets.effects.overlay, 35);
    }

    @Override
    public final void buildExtra() {
        // The four palettes are read once into final locals. The anonymous pool classes below can
        // capture them only because they are effectively final.
        final var paletteZ = ColorScheme.PALETTE_Z;
        final var paletteD = ColorScheme.PALETTE_D;
        final var paletteJ = ColorScheme.PALETTE_J;
        final var paletteL = ColorScheme.PALETTE_L;
        // Inside the anonymous PoolFactory classes, this means the pool itself. The enemies are
        // instead handed self, which is this stage.
        final var self = this;

        // Factories that create each wave's enemies and apply their palettes
        var radialPool = new PoolFactory() {
            // Builds a new SpellRadialStage owned by this stage. The cast in reset works only for
            // objects made here; any other PatternEnemy type would throw ClassCastException.
            @Override
            public final PatternEnemy newObject() {
                return new SpellRadialStage(game, self);
            }

            // The ID argument is not read. Every recycled radial enemy gets paletteL.
            @Override
            public final void reset(PatternEnemy enemy, int ID) {
                ((SpellRadialStage) enemy).computeAspectScale(paletteL);
            }
        };
        // The spread enemies use paletteD, the only pool with that palette.
        var spreadPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpellSpreadStage(game, self);
            }

            // Same cast rule as the other pools: the enemy must be the SpellSpreadStage built by
            // newObject.
            @Override
            public final void reset(PatternEnemy enemy, int ID) {
                ((SpellSpreadStage) enemy).computeAspectScale(paletteD);
            }
        };
        var ringPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpellRingStage(game, self);
            }
            // The ring enemies use paletteJ, which they share with the volley and wave pools.
            @Override
            public final void reset(PatternEnemy enemy, int ID) {
                ((SpellRingStage) enemy).computeAspectScale(paletteJ);
            }
        };
        var volleyPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new VolleySpell(game, self);
            }
            // Unlike the other pools, this calls spawnVolley and passes two palettes, paletteJ
            // first and paletteZ second.
            @Override
            public final void reset(PatternEnemy enemy, int ID) {
                ((VolleySpell) enemy).spawnVolley(paletteJ, paletteZ);
            }
        };
        var fanPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new FanShotSpell(game, self);
            }

            // The fan enemies use paletteZ alone; the volley pool uses it only as its second
            // palette.
            @Override
            public final void reset(PatternEnemy enemy, int ID) {
                ((FanShotSpell) enemy).computeAspectScale(paletteZ);
            }
        };
        var wavePool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpellWaveStage(game, self);
            }

            // The wave enemies use paletteJ.
            @Override
            public final void reset(PatternEnemy enemy, int ID) {
                ((SpellWaveStage) enemy).computeAspectScale(paletteJ);
            }
        };

        // Opens the script that the emitter calls below fill in. The blocks run in the order
        // written, and finishScript closes the script at the end.
        startScript();
        this.emitter.label = "Constant danmakus shooters from left";
        this.emitter.emitPattern(
                this.effectFactory.createTimed(
                        10f, 2f, 0f, 40, 10)
        );

        // The fan pool is configured with the values 10, 30, 1 and 0. The same call returns for
        // the later block that repeats this wave.
        this.emitter.configureImmediate(fanPool, 10, 30, 1, 0);
        // The pattern field is set after configureImmediate and before emitAt, so the left-edge
        // emission happens with this CyclingLerp already in place.
        this.emitter.pattern = new CyclingLerp(-5f, 5f, Interpolation.a);
        this.emitter.emitAt(formations.leftEdge);

        // Waits 100 before the next block. There are 21 waits in total, and together they add up
        // to 2560.
        waitFrames(100);

        // Each nextWave call comes right after a wait; 21 of them split the script into 22 blocks.
        nextWave();
        this.emitter.label = "Orbiting Danmakus from top";
        // This createTimed overload takes the screen first. Its third argument is whatever
        // byDifficulty returns for the five listed values 4, 5, 5, 5 and 7.
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(this.screen, 10f, byDifficulty(4, 5, 5, 5, 7), 40, 0.5f, 600, 0));
        this.emitter.configureImmediate(wavePool, 3, 20, 1, 0);
        // Spawns along the top from left to right. The later orbiting blocks run the same line the
        // other way, from topRight to topLeft.
        this.emitter.emitLine(formations.topLeft, formations.topRight);

        waitFrames(100);

        nextWave();
        this.emitter.label = "Random shooter on sides";
        this.emitter.emitPattern(

                this.effectFactory
                        .createTimed(60, 360f, 3f, 150f, game.assets.effects.spawnFlash, game.assets.effects.spawnBurst, 0, paletteL.glow)
        );
        // End hooks are attached after the main pattern. This block has one hook, a createPaced
        // call with the single value 200.
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(200)
        );
        this.emitter.configureImmediate(radialPool, 2, 0, 1, 0);
        // Uses explicit points in place of formation names. The line is symmetric, from -30 to 30
        // at height 10.
        this.emitter.emitLine(
                points.of(-30, 10),
                points.of(30, 10));

        waitFrames(150);

        nextWave();
        this.emitter.label = "Directed spear creator From top";

        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(9f, 2f, 270f, 60, 60)
        );
        // Two end hooks are added in turn. They are the same except for the second argument: 180f
        // here and 0f in the next one.
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 180f, 120, 60, Interpolation.a)
        );
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 0f, 120, 60, Interpolation.a)
        );
        this.emitter.configureImmediate(spreadPool, 4, 30, 1, 0);
        this.emitter.emitLine(formations.upperLeft, formations.upperRight);

        waitFrames(100);

        nextWave();
        this.emitter.label = "Directed Energy Spear";
        this.emitter.emitPattern(

                this.effectFactory
                        .createTimed(60, 360f, 3f, 150f, game.assets.effects.spawnFlash, game.assets.effects.spawnBurst, 0, paletteL.glow)
        );
        this.emitter.addEndHook(
                this.effectFactory.createPaced(120)
        );

        this.emitter.configureImmediate(ringPool, 5, 10, 1, 0);
        // The shape field is set after configureImmediate, so this ring wave emits along its line
        // with an AlternatingVector built from 1 and -100f.
        this.emitter.shape = new AlternatingVector(1, -100f);

        this.emitter.emitLine(
                points.of(-40, 25),
                points.of(40, 25));

        // At 300, this is the longest wait in the script.
        waitFrames(300);

        nextWave();
        this.emitter.label = "Directed Block with circle on the right";
        // The volley blocks all use this same createTimed(0f, 330f, 30, 40, Interpolation.f)
        // pattern with the same paced end hook. Only the emit position and count change.
        this.emitter.emitPattern(this.effectFactory.createTimed(0f, 330f, 30, 40, Interpolation.f));

        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 270f, 60, 200, Interpolation.e)
        );

        // One volley enemy is emitted at a single point, the right formation. Later blocks move it
        // to the left and to the top centre.
        this.emitter.configureImmediate(volleyPool, 1, 0, 1, 0);
        this.emitter.emitAt(formations.right);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Directed spear creator From top";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(8f, 4f, 270f, 40, 60)
        );
        // This shorter spread block has no end hooks. It emits two enemies at one point, where the
        // first spread block used a line.
        this.emitter.configureImmediate(spreadPool, 2, 30, 1, 0);
        this.emitter.emitAt(formations.topCenter);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Directed Block with circle on the left";
        this.emitter.emitPattern(this.effectFactory.createTimed(0f, 330f, 30, 40, Interpolation.f));

        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 270f, 60, 200, Interpolation.e)
        );

        this.emitter.configureImmediate(volleyPool, 1, 0, 1, 0);
        this.emitter.emitAt(formations.left);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Directed spear creator From top";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(8f, 4f, 270f, 40, 60)
        );
        this.emitter.configureImmediate(spreadPool, 2, 30, 1, 0);
        this.emitter.emitAt(formations.topCenter);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Directed Block with circle on the left";
        this.emitter.emitPattern(this.effectFactory.createTimed(0f, 330f, 30, 40, Interpolation.f));

        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 270f, 60, 200, Interpolation.e)
        );
        this.emitter.configureImmediate(volleyPool, 1, 0, 1, 0);
        this.emitter.emitAt(formations.left);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Directed Energy Spear";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(60, 360f, 3f, 150f, game.assets.effects.spawnFlash, game.assets.effects.spawnBurst, 0, paletteL.glow));
        this.emitter.addEndHook(this.effectFactory.createPaced(120));
        // This second energy-spear block configures 2 enemies with spacing value 0 and sets no
        // shape, unlike the 5-enemy block at 181.
        this.emitter.configureImmediate(ringPool, 2, 0, 1, 0);
        this.emitter.emitLine(
                points.of(-30, 20),
                points.of(30, 20));

        waitFrames(200);

        // Repeats the opening block's setup exactly, including the pool values and the pattern
        // assignment before emitAt.
        nextWave();
        this.emitter.label = "Constant danmakus shooters from left";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(10f, 2f, 0f, 40, 10)
        );
        this.emitter.configureImmediate(fanPool, 10, 30, 1, 0);
        this.emitter.pattern = new CyclingLerp(-5f, 5f, Interpolation.a);
        this.emitter.emitAt(formations.leftEdge);

        waitFrames(100);

        nextWave();
        this.emitter.label = "Orbiting Danmakus from top";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(this.screen, 10f, byDifficulty(4, 5, 5, 5, 7), 40, 0.5f, 600, 0)
        );
        // Uses a count of 2 and a second value of 0, where the first orbiting block used 3 and 20.
        this.emitter.configureImmediate(wavePool, 2, 0, 1, 0);
        this.emitter.emitLine(formations.topRight, formations.topLeft);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Directed Block with circle on the center";

        this.emitter.emitPattern(this.effectFactory.createTimed(0f, 330f, 30, 40, Interpolation.f));

        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 270f, 60, 200, Interpolation.e)
        );

        this.emitter.configureImmediate(volleyPool, 1, 0, 1, 0);
        this.emitter.emitAt(formations.topCenter);

        waitFrames(100);

        nextWave();
        this.emitter.label = "Orbiting Danmakus from top";

        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(this.screen, 10f, byDifficulty(4, 5, 5, 5, 7), 40, 0.5f, 600, 0)
        );
        this.emitter.configureImmediate(wavePool, 2, 0, 1, 0);
        this.emitter.emitLine(formations.topRight, formations.topLeft);

        waitFrames(60);

        nextWave();
        this.emitter.label = "Random shooter on sides";
        this.emitter.emitPattern(

                this.effectFactory
                        .createTimed(60, 360f, 3f, 150f, game.assets.effects.spawnFlash, game.assets.effects.spawnBurst, 0, paletteL.glow)
        );
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(200)
        );

        this.emitter.configureImmediate(radialPool, 3, 0, 1, 0);
        this.emitter.emitLine(
                points.of(-35, 10),
                points.of(35, 10));

        waitFrames(150);

        nextWave();
        this.emitter.label = "Directed Block with circle on the center";
        this.emitter.emitPattern(this.effectFactory.createTimed(0f, 330f, 30, 40, Interpolation.f));
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 270f, 60, 200, Interpolation.e)
        );
        // The only volley block with a count of 3. The enemies are spread along a line, and the
        // 260 wait that follows is the second longest.
        this.emitter.configureImmediate(volleyPool, 3, 0, 1, 0);
        this.emitter.emitLine(formations.topLeft, formations.topRight);

        waitFrames(260);

        nextWave();
        this.emitter.label = "Directed Energy Spear";
        this.emitter.emitPattern(

                this.effectFactory
                        .createTimed(60, 360f, 3f, 150f, game.assets.effects.spawnFlash, game.assets.effects.spawnBurst, 0, paletteL.glow)
        );
        this.emitter.addEndHook(this.effectFactory.createPaced(120));
        this.emitter.configureImmediate(ringPool, 5, 10, 1, 0);
        // Sets shape again with the same values as the first ring block, just before the matching
        // line from -40 to 40 at height 25.
        this.emitter.shape = new AlternatingVector(1, -100f);
        this.emitter.emitLine(
                points.of(-40, 25),
                points.of(40, 25));

        waitFrames(160);

        nextWave();
        this.emitter.label = "Orbiting Danmakus from top";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(this.screen, 10f, byDifficulty(4, 5, 5, 5, 7), 40, 0.5f, 600, 0)
        );
        this.emitter.configureImmediate(wavePool, 2, 0, 1, 0);
        this.emitter.emitLine(formations.topRight, formations.topLeft);

        waitFrames(160);

        nextWave();
        this.emitter.label = "Directed Block with circle on the center";
        this.emitter.emitPattern(this.effectFactory.createTimed(0f, 330f, 30, 40, Interpolation.f));

        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 270f, 60, 200, Interpolation.e)
        );

        this.emitter.configureImmediate(volleyPool, 1, 0, 1, 0);
        this.emitter.emitAt(formations.topCenter);

        waitFrames(160);

        nextWave();
        this.emitter.label = "Random shooter on sides";
        this.emitter.emitPattern(

                this.effectFactory
                        .createTimed(60, 360f, 3f, 150f, game.assets.effects.spawnFlash, game.assets.effects.spawnBurst, 0, paletteL.glow)
        );
        // The same side-shooter setup as before, but the end hook is paced at 140 in place of 200.
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(140)
        );

        this.emitter.configureImmediate(radialPool, 2, 0, 1, 0);
        this.emitter.emitLine(
                points.of(-30, 10),
                points.of(30, 10));

        waitFrames(100);

        // The last block repeats the spread wave at 150: the same pattern, both end hooks and a
        // line from upperLeft to upperRight.
        nextWave();
        this.emitter.label = "Directed spear creator From top";
        this.emitter.emitPattern(
                this.effectFactory
                        .createTimed(9f, 2f, 270f, 60, 60)
        );
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 180f, 120, 60, Interpolation.a)
        );
        this.emitter.addEndHook(
                this.effectFactory
                        .createPaced(5f, 0f, 120, 60, Interpolation.a)
        );
        this.emitter.configureImmediate(spreadPool, 4, 30, 1, 0);
        this.emitter.emitLine(formations.upperLeft, formations.upperRight);

        // No wait comes between the last block's emitLine and the call that closes the script.
        finishScript();
    }
}
