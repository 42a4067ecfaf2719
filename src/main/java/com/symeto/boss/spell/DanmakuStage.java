/*
 * Sets up a stage and lays out its waves of spell enemies. onPrepare stores its values under this
 * class's own field names and copies them into the GameStage fields at its end. buildExtra makes
 * four pool factories, each pairing a constructor for a new enemy with a reset that runs that
 * enemy's spawn method with a colour scheme. It then lists fourteen waves between beginWaves and
 * endWaves, each setting a description, entry and exit paths, a factory and placement, then a
 * delay or waitClear before nextWave.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.bullet2.StyledBullet;

public final class DanmakuStage extends BasePanel {

    public DanmakuStage(CharacterFactory character) {
        super(character);
    }

    @Override
    public final void onPrepare() {
        // These fields are set before the copies at the end of the method read them; moving the
        // copies higher would pass the earlier values instead.
        speedScale = 1.0f;
        setBackground(game.assets.backgrounds.sky);
        setFogColor(Colors.BlueGrays.slateLight);
        int colorKind = StyledBullet.ColorKind.RED;
        // Read by DanmakuSpellCard through setLifeCount each time a clover spawns.
        bossLifeCount = 1;
        bossEnabled = true;
        bossMusicVolume = 0.4f;
        bossMusic = game.assets.audio.bossTheme;
        // The stage theme starts here with 35 as its turns value; bossMusic is only stored and
        // copied, not played, in this method.
        playMusic(game.assets.audio.stageTheme, 35);
        // Copies into the GameStage fields: speedScale to frameDelta, bossEnabled to ready,
        // bossMusicVolume to delay and bossMusic to previousSpell.
        frameDelta = speedScale;
        ready = bossEnabled;
        delay = bossMusicVolume;
        previousSpell = bossMusic;
    }

    @Override
    public final void buildExtra() {
        final ColorScheme scheme = ColorScheme.PALETTE_K;
        final ColorScheme fxScheme = ColorScheme.PALETTE_G2;
        // The factories are anonymous classes where this would be the factory, so the stage is
        // passed to the enemy constructors through self.
        final GameStage self = this;

        final PoolFactory ray = new PoolFactory() {

            // Flipped before each use, so the first RingBurstSpell created gets false, the second
            // true, and so on in alternation; reset does not change it.
            private boolean dir = true;

            @Override
            public PatternEnemy newObject() {
                dir = !dir;
                return new RingBurstSpell(game, self, dir);
            }

            @Override
            public void reset(PatternEnemy object, int id) {
                ((RingBurstSpell) object).spawnRing(scheme);
            }
        };

        // newObject runs only when the pool needs a new enemy; reset calls spawnPatterns with both
        // schemes, which rebuilds the clover's hit circle and whole script on every reuse.
        final PoolFactory clover = new PoolFactory() {

            @Override
            public PatternEnemy newObject() {
                return new DanmakuSpellCard(game, self);
            }

            @Override
            public void reset(PatternEnemy object, int id) {
                ((DanmakuSpellCard) object).spawnPatterns(scheme, fxScheme);
            }
        };

        // The spiral enemy is given only fxScheme, while ray and aimed enemies get scheme.
        final PoolFactory flow = new PoolFactory() {
            @Override
            public PatternEnemy newObject() {
                return new SpiralSpell(game, self);
            }

            @Override
            public void reset(PatternEnemy object, int id) {
                ((SpiralSpell) object).spawnSpiral(fxScheme);
            }
        };

        final PoolFactory aimed = new PoolFactory() {
            @Override
            public PatternEnemy newObject() {
                return new AimedSpreadSpell(game, self);
            }

            @Override
            public void reset(PatternEnemy object, int id) {
                ((AimedSpreadSpell) object).spawnSpread(scheme);
            }
        };

        // Each following block sits in its own braces, so the two side waves can both declare a
        // local named positions.
        beginWaves();

        {
            // The opening ray wave passes 5 as spawn's second argument; the later ray waves pass 2
            // or 3.
            wave.description = "Danmaku ray from top";
            wave.addEntry(paths.enter(0.0F, 350.0F, 100, 100, Interpolation.f));
            wave.addExit(paths.exit(5.0F, 180.0F, 60, 200, Interpolation.e));
            wave.spawn(ray, 5, 60, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.angleSpread = new RandomFloat(game, -5.0F, 5.0F);
            wave.spawnBetween(spawnPoints.rayFrom, spawnPoints.rayTo);
            delay(240);
            nextWave();
        }

        {
            // Left and right side points; the wave gives two entries mirrored in x (-200 and 200)
            // and two exits with angles 180 and 0 alongside them.
            CyclicList<Vector2> positions = new CyclicList<Vector2>();
            positions.add(spawnPoints.leftSide);
            positions.add(spawnPoints.rightSide);
            wave.description = "Shoot directed danmaku from sides";
            wave.addEntry(paths.enter(-200.0F, 0.0F, 100, 100, Interpolation.f));
            wave.addEntry(paths.enter(200.0F, 0.0F, 100, 100, Interpolation.f));
            wave.addExit(paths.exit(5.0F, 180.0F, 60, 60, Interpolation.e));
            wave.addExit(paths.exit(5.0F, 0.0F, 60, 60, Interpolation.e));
            wave.spawn(ray, 2, 60, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.spawnAtEach(positions);
            delay(120);
            nextWave();
        }

        {
            // The first two clover waves pass 50 and 8 to spawn with no spawn delay; the two later
            // ones pass 30 and 15 after setSpawnDelay(200). The hover angle varies by wave: 270,
            // 180, 240 and 300.
            wave.description = "Top single clover shooter";
            wave.addEntry(paths.hover(10.0F, 4.0F, 270.0F, 40, 40));
            wave.spawn(clover, 50, 8, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.angleSpread = new RandomFloat(game, -5.0F, 5.0F);
            wave.spawnBetween(spawnPoints.cloverFrom, spawnPoints.cloverTo);
            delay(120);
            nextWave();
        }

        {
            wave.description = "Random Direction from top";
            wave.addEntry(paths.enter(0.0F, 400.0F, 60, 80, Interpolation.f));
            wave.addExit(paths.exitVertical(-400.0F, 60, 0, Interpolation.e));
            wave.spawn(flow, 1, 0, 1, 0);
            wave.spawnAt(spawnPoints.topCenter);
            // The only block that waits with waitClear instead of a fixed delay before the next
            // wave.
            waitClear();
            nextWave();
        }

        {
            wave.description = "From right single clover shooter";
            wave.addEntry(paths.hover(4.0F, 4.0F, 180.0F, 40, 10));
            wave.spawn(clover, 50, 8, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.angleSpread = new RandomFloat(game, -5.0F, 5.0F);
            wave.spawnBetween(spawnPoints.rightCloverFrom, spawnPoints.rightCloverTo);
            delay(60);
            nextWave();
        }

        {
            // The three aimed waves differ only in spawn point (topCenter, orbitLeft, orbitRight)
            // and in entry and exit distances and delays.
            wave.description = "Orbiting object circular from top";
            wave.addEntry(paths.enter(0.0F, 400.0F, 60, 80, Interpolation.f));
            wave.addExit(paths.exitVertical(-400.0F, 120, 300, Interpolation.e));
            wave.spawn(aimed, 1, 0, 1, 0);
            wave.spawnAt(spawnPoints.topCenter);
            delay(120);
            nextWave();
        }

        {
            CyclicList<Vector2> positions = new CyclicList<Vector2>();
            positions.add(spawnPoints.leftSide);
            positions.add(spawnPoints.rightSide);
            wave.description = "Shoot directed danmaku from sides";
            wave.addEntry(paths.enter(-200.0F, 0.0F, 100, 100, Interpolation.f));
            wave.addEntry(paths.enter(200.0F, 0.0F, 100, 100, Interpolation.f));
            wave.addExit(paths.exit(5.0F, 180.0F, 60, 60, Interpolation.e));
            wave.addExit(paths.exit(5.0F, 0.0F, 60, 60, Interpolation.e));
            wave.spawn(ray, 2, 60, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.spawnAtEach(positions);
            delay(120);
            nextWave();
        }

        {
            wave.description = "Top single clover shooter";
            wave.addEntry(paths.hover(10.0F, 4.0F, 240.0F, 40, 0));
            wave.setSpawnDelay(200);
            wave.spawn(clover, 30, 15, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.angleSpread = new RandomFloat(game, -5.0F, 5.0F);
            wave.spawnBetween(spawnPoints.lateCloverFrom, spawnPoints.lateCloverTo);
            delay(120);
            nextWave();
        }

        {
            wave.description = "Orbiting object circular from top";
            wave.addEntry(paths.enter(0.0F, 450.0F, 80, 80, Interpolation.f));
            wave.addExit(paths.exitVertical(-450.0F, 120, 300, Interpolation.e));
            wave.spawn(aimed, 1, 0, 1, 0);
            wave.spawnAt(spawnPoints.orbitLeft);
            delay(180);
            nextWave();
        }

        {
            // This and the last two ray waves use spawnAcross rather than spawnBetween and set no
            // offset or angle spread.
            wave.description = "Danmaku ray from top";
            wave.addEntry(paths.enter(0.0F, 450.0F, 120, 100, Interpolation.f));
            wave.addExit(paths.exit(5.0F, 180.0F, 60, 200, Interpolation.e));
            wave.spawn(ray, 2, 0, 1, 0);
            wave.spawnAcross(spawnPoints.rayFrom, spawnPoints.rayTo);
            delay(120);
            nextWave();
        }

        {
            wave.description = "Orbiting object circular from top";
            wave.addEntry(paths.enter(0.0F, 450.0F, 80, 80, Interpolation.f));
            wave.addExit(paths.exitVertical(-450.0F, 120, 300, Interpolation.e));
            wave.spawn(aimed, 1, 0, 1, 0);
            wave.spawnAt(spawnPoints.orbitRight);
            delay(180);
            nextWave();
        }

        {
            wave.description = "Danmaku ray from top";
            // Three entries that differ only in their last argument (100, 120, 160); this is the
            // only block whose spawn call passes 2 and 120 as its last two arguments.
            wave.addEntry(paths.enter(0.0F, 350.0F, 100, 100, Interpolation.f));
            wave.addEntry(paths.enter(0.0F, 350.0F, 100, 120, Interpolation.f));
            wave.addEntry(paths.enter(0.0F, 350.0F, 100, 160, Interpolation.f));
            wave.addExit(paths.exit(5.0F, 180.0F, 60, 200, Interpolation.e));
            wave.spawn(ray, 3, 0, 2, 120);
            wave.spawnAcross(spawnPoints.wideRayFrom, spawnPoints.wideRayTo);
            delay(240);
            nextWave();
        }

        {
            wave.description = "Top single clover shooter";
            wave.addEntry(paths.hover(10.0F, 4.0F, 300.0F, 40, 0));
            wave.setSpawnDelay(200);
            wave.spawn(clover, 30, 15, 1, 0);
            wave.offset = new VerticalOffsetVector(game, 50.0F);
            wave.angleSpread = new RandomFloat(game, -5.0F, 5.0F);
            wave.spawnBetween(spawnPoints.finalCloverFrom, spawnPoints.finalCloverTo);
            delay(120);
            nextWave();
        }

        {
            wave.description = "Danmaku ray from top";
            wave.addEntry(paths.enter(0.0F, 400.0F, 100, 100, Interpolation.f));
            wave.addEntry(paths.enter(0.0F, 400.0F, 100, 120, Interpolation.f));
            wave.addEntry(paths.enter(0.0F, 400.0F, 100, 160, Interpolation.f));
            wave.addExit(paths.exit(5.0F, 180.0F, 60, 200, Interpolation.e));
            wave.spawn(ray, 3, 0, 1, 0);
            wave.spawnAcross(spawnPoints.wideRayFrom, spawnPoints.wideRayTo);
            delay(240);
            // endWaves in place of nextWave closes the wave list.
            endWaves();
        }
    }

    // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

    /** The stage's speed (frameDelta). */
    public float speedScale = 1f;
    /** Lives of the boss's clovers, read through setLifeCount as each spawns. */
    public int bossLifeCount;
    /** Whether the stage is ready to start (ready). */
    public boolean bossEnabled;
    /** The delay before the stage starts (delay). */
    public float bossMusicVolume;
    /** The cue heard when a spell starts (previousSpell). */
    public com.symeto.SymeTo.Utils.NamedAlpha bossMusic;

    /** Shows the background effects (showEffect). */
    public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
        // setBackground, setFogColor and playMusic forward their arguments unchanged to the
        // GameStage methods named in their comments.
        showEffect(background);
    }

    /** The background colour (setBackgroundColor). */
    public final void setFogColor(com.badlogic.gdx.graphics.Color color) {
        setBackgroundColor(color);
    }

    /** Plays track as the stage's opening cue (playCue). */
    public final void playMusic(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) {
        playCue(track, turns);
    }
}
