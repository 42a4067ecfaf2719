/*
 * Defines one scrolling stage. onPrepare sets the scroll speed, music, background color and
 * texture, and a cloud layer, then copies its own setup fields into the stage's fields. buildExtra
 * creates one pool per enemy kind and then scripts the waves in order between startScript and
 * endScript. Each pool's newObject builds a spell enemy bound to this stage, and its reset calls
 * that enemy's setup method with a palette, so a pooled enemy is set up again on every reuse. For
 * each wave the script sets a description, entry and exit movements, the pool and spawn counts,
 * optional position and angle randomizers and spawn points or paths. It then calls waitFrames and
 * nextWave.
 */
package com.symeto.boss.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.AlternatingVector;
import com.symeto.SymeTo.Utils.suppliers.ChannelVector;
import com.symeto.SymeTo.Utils.suppliers.HorizontalOffsetVector;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.RandomInt;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;

public final class StageScript extends BasePanel {

    public StageScript(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        // Scrolling settings are assigned before the copies at the end of this method read them.
        scrollSpeed = 1;
        setMusic(game.assets.music.stageTheme);
        setBackgroundColor(Colors.BlueGrays.slateLight);
        scrolling = true;
        backgroundAlpha = 0.4f;
        backgroundTexture = game.assets.textures.starfield;
        // addLayer stores the cloud texture and 35 in layerTexture and layerTurns, and also sets
        // overlay.
        addLayer(game.assets.textures.clouds, 35);
        // These copies must stay after the assignments above; run earlier, they would copy the
        // values the fields held before this method.
        ready = scrolling;
        delay = backgroundAlpha;
        backdrop = backgroundTexture;
    }

    @Override
    public final void buildExtra() {

        // Palettes captured by the pool reset methods: radialPool passes paletteG, and the other
        // pools shown pass paletteJ.
        final ColorScheme paletteJ = ColorScheme.PALETTE_J;
        final ColorScheme paletteL = ColorScheme.PALETTE_L;
        final ColorScheme paletteG = ColorScheme.PALETTE_G;
        // Inside the anonymous pools `this` means the pool itself, so this alias is what hands the
        // StageScript to each enemy constructor.
        final StageScript self = this;
        final PoolFactory scatterPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new ScatterSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((ScatterSpell) enemy).computeAspectScale(paletteJ); }
        };
        final PoolFactory radialBurstPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RadialBurstSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((RadialBurstSpell) enemy).computeAspectScale(paletteJ); }
        };
        final PoolFactory spiralPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpiralSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((SpiralSpell) enemy).computeAspectScale(paletteJ); }
        };
        final PoolFactory radialPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RadialSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((RadialSpell) enemy).computeAspectScale(paletteG); }
        };
        // aimedWavePool and aimedWaveAltPool both build AimedWaveSpell. They differ only in the
        // boolean passed to fireAimedWave: true for the wave entering from the right and false for
        // the wave from the left.
        final PoolFactory aimedWavePool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new AimedWaveSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((AimedWaveSpell) enemy).fireAimedWave(paletteJ, true); }
        };
        final PoolFactory aimedWaveAltPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new AimedWaveSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((AimedWaveSpell) enemy).fireAimedWave(paletteJ, false); }
        };
        final PoolFactory ringBurstPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingBurstSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy enemy, int baseColor) { ((RingBurstSpell) enemy).computeAspectScale(paletteJ); }
        };


        // Every wave below lies between startScript and endScript, and each later wave opens with
        // nextWave after the previous wait.
        startScript();
        wave.description = "Directed directed Big Ball creator from left";
        wave.setEntry(movements.aimed(15.0F, 2.0F, 0.0F, 30, 40));
        wave.setExit(movements.leave(5.0F, 90.0F, 60, 100, Interpolation.a));
        wave.spawn(scatterPool, 10, 20, 1, 0);
        // A fresh RandomFloat in the range -10 to 10 is set as this wave's angle variance,
        // together with a fresh RandomInt as its variant.
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.variant = new RandomInt(game);
        wave.setSpawnPoints(spawnPoints.left);
        waitFrames(60);
        nextWave();
        wave.description = "Shoot Orbiting planets";
        // The same orbit entry, with the planet textures and paletteJ.glow, is used by every
        // radialBurstPool wave in this script.
        wave.setEntry(movements.orbit(60, 360.0F, 3.0F, 150.0F, game.assets.textures.planet, game.assets.textures.planetRing, 0, paletteJ.glow));
        wave.setExit(movements.leaveAfter(120));
        wave.spawn(radialBurstPool, 6, 30, 1, 0);
        // An AlternatingVector with 0 and -120 becomes this wave's position modifier; the wave
        // spawns from two points mirrored at -30 and 30.
        wave.positionModifier = new AlternatingVector(0, -120.0F);
        wave.setSpawnPoints(points.at(-30, 25), points.at(30, 25));
        waitFrames(60);

        nextWave();
        // Route of two spawn points given to setSpawnPath for the radialPool wave, which is
        // spawned with spawnRepeated rather than spawn.
        CyclicList<Vector2> route = new CyclicList<>();
        route.add(spawnPoints.topRight);
        route.add(spawnPoints.topLeft);
        wave.description = "Fixed orbiting Danmakus from top";
        wave.setEntry(movements.descend(100, false, 500.0F));
        wave.spawnRepeated(radialPool, 4, 130, 1, 0, 0);
        wave.setSpawnPath(route);
        waitFrames(120);
        nextWave();

        wave.description = "Directed big fast danmaku from right";
        wave.setEntry(movements.aimed(15.0F, 0.0F, 180.0F, 40, 50));
        wave.setExit(movements.leave(5.0F, 120.0F, 60, 30, Interpolation.a));
        wave.spawn(spiralPool, 10, 20, 1, 0);
        // A HorizontalOffsetVector of 150 is paired here with setSpawnArea, which takes two corner
        // points rather than a list of spawn points.
        wave.positionModifier = new HorizontalOffsetVector(game, 150.0F);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.variant = new RandomInt(game);
        wave.setSpawnArea(spawnPoints.right, spawnPoints.rightLow);
        waitFrames(120);
        nextWave();
        wave.description = "Shoot Orbiting planets";
        wave.setEntry(movements.orbit(60, 360.0F, 3.0F, 150.0F, game.assets.textures.planet, game.assets.textures.planetRing, 0, paletteJ.glow));
        wave.setExit(movements.leaveAfter(120));
        // A single radial burst enemy spawned at (0, 25), unlike the two-point waves of the same
        // kind.
        wave.spawn(radialBurstPool, 1, 0, 1, 0);
        wave.setSpawnPoints(points.at(0, 25));
        waitFrames(120);
        nextWave();

        wave.description = "Directed big fast danmaku from left";
        wave.setEntry(movements.aimed(15.0F, 0.0F, 0.0F, 40, 50));
        wave.setExit(movements.leave(5.0F, 60.0F, 60, 30, Interpolation.a));
        wave.spawn(spiralPool, 10, 20, 1, 0);
        wave.positionModifier = new HorizontalOffsetVector(game, 150.0F);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.variant = new RandomInt(game);
        wave.setSpawnArea(spawnPoints.left, spawnPoints.leftLow);
        // This wait of 20 frames is shorter than the waits of 60 or 120 used by the neighbouring
        // waves.
        waitFrames(20);
        nextWave();


        wave.description = "Directed many danmaku from right";
        wave.setEntry(movements.aimed(15.0F, 0.0F, 180.0F, 40, 50));
        wave.setExit(movements.leave(5.0F, 120.0F, 60, 30, Interpolation.a));
        wave.spawn(aimedWavePool, 10, 20, 1, 0);
        wave.positionModifier = new HorizontalOffsetVector(game, 150.0F);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.variant = new RandomInt(game);
        wave.setSpawnArea(spawnPoints.right, spawnPoints.rightLow);
        waitFrames(60);
        nextWave();


        wave.description = "Directed many danmaku from left";
        wave.setEntry(movements.aimed(15.0F, 0.0F, 0.0F, 40, 50));
        wave.setExit(movements.leave(5.0F, 120.0F, 60, 30, Interpolation.a));
        wave.spawn(aimedWaveAltPool, 10, 20, 1, 0);
        wave.positionModifier = new HorizontalOffsetVector(game, 150.0F);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.variant = new RandomInt(game);
        wave.setSpawnArea(spawnPoints.left, spawnPoints.leftLow);
        waitFrames(60);
        nextWave();

        // Three-point route for the ring burst wave, from the far left of the top edge through the
        // centre to the far right.
        CyclicList<Vector2> route2 = new CyclicList<>();
        route2.add(spawnPoints.topFarLeft);
        route2.add(spawnPoints.topCenter);
        route2.add(spawnPoints.topFarRight);
        wave.description = "Circular Danmaku creator from top";
        wave.setEntry(movements.glide(0.0F, 400.0F, 60, 60, Interpolation.f));
        wave.setExit(movements.leave(5.0F, 270.0F, 60, 60, Interpolation.e));
        // A ChannelVector built on a CircleGenerator of radius 50 is added to the spawn positions
        // of this wave.
        wave.spawnRepeated(ringBurstPool, 4, 30, 3, 30, 0);
        wave.positionModifier = new ChannelVector(game, new CircleGenerator(50.0F));
        wave.setSpawnPath(route2);
        // The longest wait in the script, 400 frames, follows the ring burst wave.
        waitFrames(400);
        nextWave();
        wave.description = "Fixed orbiting Danmakus from top";
        wave.setEntry(movements.descend(100, false, 500.0F));
        wave.spawnRepeated(radialPool, 1, 200, 1, 0, 0);
        wave.setSpawnPoints(spawnPoints.topCenter);
        waitFrames(130);
        nextWave();

        wave.description = "Directed directed Big Ball creator from top";
        wave.setEntry(movements.aimed(15.0F, 2.0F, 270.0F, 30, 40));
        // The two top scatter waves match except for the exit angle argument, 0 here and 180 in
        // the later one.
        wave.setExit(movements.leave(3.0F, 0.0F, 30, 100, Interpolation.a));
        wave.spawn(scatterPool, 10, 20, 1, 0);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.setSpawnArea(spawnPoints.topLeft, spawnPoints.topRight);
        waitFrames(120);

        nextWave();
        wave.description = "Fixed orbiting Danmakus from top";
        wave.setEntry(movements.descend(100, false, 500.0F));
        wave.spawnRepeated(radialPool, 1, 200, 1, 0, 0);
        wave.setSpawnPoints(spawnPoints.topFarRight);
        waitFrames(130);
        nextWave();

        wave.description = "Directed directed Big Ball creator from top";
        wave.setEntry(movements.aimed(15.0F, 2.0F, 270.0F, 30, 40));
        wave.setExit(movements.leave(3.0F, 180.0F, 30, 100, Interpolation.a));
        wave.spawn(scatterPool, 10, 20, 1, 0);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.setSpawnArea(spawnPoints.topLeft, spawnPoints.topRight);
        waitFrames(120);

        nextWave();
        wave.description = "Shoot Orbiting planets";
        wave.setEntry(movements.orbit(60, 360.0F, 3.0F, 150.0F, game.assets.textures.planet, game.assets.textures.planetRing, 0, paletteJ.glow));
        wave.setExit(movements.leaveAfter(60));
        // Two radial burst enemies at mirrored x positions; this wave and the next swap which side
        // spawns at height 10 and which at height 25.
        wave.spawn(radialBurstPool, 2, 0, 1, 0);
        wave.setSpawnPoints(points.at(-30, 10), points.at(30, 25));
        waitFrames(60);

        nextWave();
        wave.description = "Shoot Orbiting planets";
        wave.setEntry(movements.orbit(60, 360.0F, 3.0F, 150.0F, game.assets.textures.planet, game.assets.textures.planetRing, 0, paletteJ.glow));
        wave.setExit(movements.leaveAfter(60));
        wave.spawn(radialBurstPool, 2, 0, 1, 0);
        // A ChannelVector built on a CircleGenerator of radius 30 is set on this wave only, not on
        // the wave before it.
        wave.positionModifier = new ChannelVector(game, new CircleGenerator(30.0F));

        wave.setSpawnPoints(points.at(-30, 25), points.at(30, 10));
        waitFrames(60);
        nextWave();

        wave.description = "Directed directed Big Ball creator from right";
        wave.setEntry(movements.aimed(15.0F, 2.0F, 180.0F, 30, 40));
        wave.setExit(movements.leave(5.0F, 90.0F, 60, 100, Interpolation.a));
        wave.spawn(scatterPool, 10, 20, 1, 0);
        wave.angleVariance = new RandomFloat(game, -10.0F, 10.0F);
        wave.variant = new RandomInt(game);
        wave.setSpawnPoints(spawnPoints.right);
        waitFrames(60);
        nextWave();


        // The last two waves repeat the pair of two-point radial burst waves with 60-frame exits
        // and waits.
        wave.description = "Shoot Orbiting planets";
        wave.setEntry(movements.orbit(60, 360.0F, 3.0F, 150.0F, game.assets.textures.planet, game.assets.textures.planetRing, 0, paletteJ.glow));
        wave.setExit(movements.leaveAfter(60));
        wave.spawn(radialBurstPool, 2, 0, 1, 0);
        wave.positionModifier = new ChannelVector(game, new CircleGenerator(30.0F));
        wave.setSpawnPoints(points.at(-30, 25), points.at(30, 10));
        waitFrames(60);
        nextWave();
        wave.description = "Shoot Orbiting planets";
        wave.setEntry(movements.orbit(60, 360.0F, 3.0F, 150.0F, game.assets.textures.planet, game.assets.textures.planetRing, 0, paletteJ.glow));
        wave.setExit(movements.leaveAfter(60));
        wave.spawn(radialBurstPool, 2, 0, 1, 0);
        wave.setSpawnPoints(points.at(-30, 10), points.at(30, 25));
        waitFrames(60);

        // Closes the script opened by startScript.
        endScript();

    }



    // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

    /** Whether the background scrolls: the stage is ready to start (ready). */
    public boolean scrolling;
    /** The delay before the stage starts (delay). */
    public float backgroundAlpha;
    /** The texture the background is drawn with (backdrop). */
    public com.badlogic.gdx.graphics.g2d.o backgroundTexture;
    /** The layer drawn over the background, and for how many turns. */
    public com.badlogic.gdx.graphics.g2d.o layerTexture;
    /**
     * Turn count passed to addLayer, kept beside layerTexture.
     */
    public int layerTurns;

    /** The stage's music track (stageTheme). */
    public final void setMusic(com.symeto.SymeTo.Utils.NamedAlpha track) {
        // Stores the track in the inherited stageTheme field.
        stageTheme = track;
    }

    /** Draws texture over the background (overlay) for turns. */
    public final void addLayer(com.badlogic.gdx.graphics.g2d.o texture, int turns) {
        // Keeps the texture and turn count on this class and also writes the texture to the
        // inherited overlay field.
        layerTexture = texture;
        layerTurns = turns;
        overlay = texture;
    }
}
