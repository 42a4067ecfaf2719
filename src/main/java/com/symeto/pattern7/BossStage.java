/*
 * Sets up and runs a boss fight as a scripted series of enemy waves. The instance initializer
 * fills the two final texture fields, and addCreator registers both textures with the assets.
 * onPrepare sets scene, colours, sounds and the two sprites, and onStart reads tileMap from it, so
 * onPrepare has to run first. onStart builds four pools that create and re-colour ring, wave and
 * stream spells, then queues one wave block after another. Every exit from onStart stops the music
 * and calls endMainSequence, including the early exit taken when waves are skipped.
 */
package com.symeto.pattern7;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.GameConstants;
import com.symeto.bullet2.StyledBullet;

public final class BossStage extends GameStage {
    private final NamedAlpha shotTexture;
    private final NamedAlpha hitTexture;
    /**
     * Holds the sprite spawned from shotTexture in onPrepare; onStart hands it to music.start, so
     * it must be set before onStart runs.
     */
    private MusicVolume tileMap;
    private MusicVolume backgroundMap;

    @Override
    public final void addCreator(GameAssets assets) {
        // Both textures are the objects assigned in the initializer block, and onPrepare spawns
        // its two sprites from these same objects.
        assets.alphas.add(hitTexture);
        assets.alphas.add(shotTexture);
    }

    @Override
    public final void onPrepare() {
        frameDelta = 1f;
        setScene(game.content.scenes.bossArena);
        setBackgroundColor(Colors.BlueGrays.slateLight);
        // The sprite from shotTexture goes to tileMap and the one from hitTexture goes to
        // backgroundMap.
        tileMap = spawnSprite(shotTexture);
        backgroundMap = spawnSprite(hitTexture);
        applyPalette(ColorScheme.PALETTE_N.outline);
        int unusedColor = StyledBullet.ColorKind.BLUE;
        // Both shooter classes pass stage.unusedCounter to setDifficulty, so any shooter built
        // against this stage gets 3.
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
        previousSound = game.content.sounds.spellCard;
        setShotSound(game.content.sounds.shot, 35);
    }

    {
        // The fields are final and no constructor assigns them, so this initializer block must set
        // them; it runs during construction, before addCreator or onPrepare can be called.
        shotTexture = GameConstants.bossShotTexture;
        hitTexture = GameConstants.bossHitTexture;
    }

    @Override
    public final void onStart() {

        // Same three character calls, in the same order, as MidbossStage.onStart uses before it
        // builds its enemies.
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
        var shotColor = ColorScheme.PALETTE_G2;
        var ringColor = ColorScheme.PALETTE_F;
        var waveColor = ColorScheme.PALETTE_C;

        // Inside the anonymous pool classes, this means the pool, so the stage is captured here
        // and passed to every spell constructor.
        var self = this;
        // newObject makes only RingSpell, which is why the cast in reset holds; reset ignores
        // index. ringPool1 and ringPool2 differ only in the second spawnRing argument, 1 versus 2.
        var ringPool1 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy object, int index) {
                final RingSpell casted = (RingSpell) object;
                casted.spawnRing(shotColor, 1);
            }
        };
        var ringPool2 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy object, int index) {
                final RingSpell casted = (RingSpell) object;
                casted.spawnRing(shotColor, 2);
            }
        };
        // The wave spell gets two colours, ringColor (PALETTE_F) and waveColor (PALETTE_C), while
        // the ring and stream pools both use shotColor.
        var wavePool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new WaveSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy object, int index) {
                final WaveSpell casted = (WaveSpell) object;
                casted.spawnWave(ringColor, waveColor);
            }
        };
        // The cast holds because newObject builds only StreamSpell; reset passes the same
        // shotColor that the ring pools use.
        var streamPool = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new StreamSpell(game, self);
            }

            @Override
            public final void reset(PatternEnemy object, int index) {
                final StreamSpell casted = (StreamSpell) object;
                casted.computeAspectScale(shotColor);
            }

        };

        // Each path out of onStart closes this with endMainSequence, both the skip exit and the
        // end of the last wave.
        beginMainSequence();

        // Music starts before the skip check, so the skip branch has to stop it again before it
        // returns.
        spriteFactory.music.start(self, tileMap);

        // Either the global constant or this instance's skipWaveSequence field is enough to skip
        // every wave.
        if (GameConstants.skipWaves || skipWaveSequence) {
            spriteFactory.music.stop(self);
            endMainSequence();
            return;
        }
        // Runs once, before the first wave block is configured.
        runPostRunnables();

        // Each wave block follows the same order: name, enter and leave actions, spawner, start
        // positions, an optional waitFrames, and then runPreRunnables to close the block.
        sceneFactory.waveName = "Random Direction from top";
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 300.0F, 60, 80, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveVertically(-300.0F, 120, 60, Interpolation.e));
        // Only this wave and the third use setDelayedSpawner; this one passes ringPool2 with a
        // final argument of 240.
        sceneFactory.setDelayedSpawner(ringPool2, 1, 0, 1, 0, 240);
        sceneFactory.setStartPosition(new Vector2(0.0F, 580.0F));
        runPreRunnables();


        sceneFactory.waveName = "rotating danmaku from top";
        // Three start points on the same line y = 580, at x = 0, 200 and -200.
        CyclicList<Vector2> points = new CyclicList<>();
        points.add(new Vector2(0.0F, 580.0F));
        points.add(new Vector2(200.0F, 580.0F));
        points.add(new Vector2(-200.0F, 580.0F));
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 400.0F, 60, 80, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveVertically(-400.0F, 120, 60, Interpolation.e));
        sceneFactory.setSpawner(wavePool, 3, 180, 1, 0);
        sceneFactory.setStartPositions(points);
        // This wait of 300 frames comes before the block closes; the first and third blocks close
        // without any wait.
        waitFrames(300);
        runPreRunnables();

        sceneFactory.waveName = "Random Direction from sides";
        CyclicList<Vector2> moveTargets = new CyclicList<>();
        moveTargets.add(new Vector2(-200.0F, 580.0F));
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 400.0F, 60, 80, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveVertically(-400.0F, 120, 60, Interpolation.e));
        // ringPool1 is used only here, with a single start point at x = -200.
        sceneFactory.setDelayedSpawner(ringPool1, 2, 240, 1, 0, 0);
        sceneFactory.setStartPositions(moveTargets);

        runPreRunnables();

        sceneFactory.waveName = "Directed from top";
        CyclicList<Vector2> targets2 = new CyclicList<>();
        targets2.add(new Vector2(100.0F, 580.0F));
        targets2.add(new Vector2(-100.0F, 580.0F));
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 300.0F, 60, 80, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveVertically(-300.0F, 120, 60, Interpolation.e));
        // First use of streamPool, with start points at x = 100 and -100.
        sceneFactory.setSpawner(streamPool, 2, 0, 1, 0);
        sceneFactory.setStartPositions(targets2);
        waitFrames(200);
        runPreRunnables();

        sceneFactory.waveName = "rotating danmaku from top";
        CyclicList<Vector2> targets4 = new CyclicList<>();
        targets4.add(new Vector2(100.0F, 580.0F));
        targets4.add(new Vector2(-100.0F, 580.0F));
        // Unlike the other blocks, this one adds two enter actions and two leave actions, and its
        // leave actions use moveAtAngle at 90 instead of moveVertically.
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 200.0F, 100, 100, Interpolation.f));
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 200.0F, 100, 100, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveAtAngle(5.0F, 90.0F, 60, 60, Interpolation.e));
        sceneFactory.addLeaveAction(renderer.moveAtAngle(5.0F, 90.0F, 60, 60, Interpolation.e));
        // Passes wavePool with 2, 120, 2, 120, where the earlier wave block used 3, 180, 1, 0.
        sceneFactory.setSpawner(wavePool, 2, 120, 2, 120);
        sceneFactory.setStartPositions(targets4);
        waitFrames(200);
        runPreRunnables();

        sceneFactory.waveName = "Directed from top";
        CyclicList<Vector2> targets6 = new CyclicList<>();
        targets6.add(new Vector2(200.0F, 580.0F));
        targets6.add(new Vector2(-200.0F, 580.0F));
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 350.0F, 60, 80, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveVertically(-350.0F, 120, 60, Interpolation.e));
        sceneFactory.setSpawner(streamPool, 2, 180, 1, 0);
        sceneFactory.setStartPositions(targets6);
        waitFrames(200);
        runPreRunnables();

        // The final block reuses ringPool2 and the single start point (0, 580) from the first
        // block.
        sceneFactory.waveName = "Top directed shooters";
        sceneFactory.addEnterAction(renderer.moveBy(0.0F, 350.0F, 100, 40, Interpolation.f));
        sceneFactory.addLeaveAction(renderer.moveAtAngle(5.0F, 180.0F, 60, 60, Interpolation.e));
        sceneFactory.setSpawner(ringPool2, 1, 0, 1, 0);
        sceneFactory.setStartPosition(new Vector2(0.0F, 580.0F));
        waitFrames(360);
        // Closes the last block with runIdleRunnables instead of runPreRunnables.
        runIdleRunnables();

        // Same shutdown as the skip branch: stop the music, then end the main sequence.
        spriteFactory.music.stop(self);
        endMainSequence();
    }

    // ---- this stage's names for GameStage's ----

    /** Whether the wave sequence is skipped (as GameConstants.skipWaves). */
    public boolean skipWaveSequence;

    /** The glow around the boss (haloColor). */
    public final void applyPalette(com.badlogic.gdx.graphics.Color color) {
        // onPrepare calls this once, with ColorScheme.PALETTE_N.outline.
        haloColor = color;
    }

    /** Shows the scene's effects (showEffect). */
    public final void setScene(com.symeto.SymeTo.Utils.EffectQueue scene) {
        // onPrepare passes game.content.scenes.bossArena here.
        showEffect(scene);
    }
}
