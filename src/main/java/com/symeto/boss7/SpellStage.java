/*
 * A boss stage panel that sets its look and sound in onPrepare and then, in buildExtra, scripts a
 * run of bullet waves. onPrepare points presets at spawnPoints and copies its local setup fields
 * into the inherited ones, so it must run before buildExtra, which reads presets for every wave.
 * buildExtra makes five pool factories, each building one spell class and restarting it with a
 * colour scheme. Between beginStage and endStage it fills the shared script with spawns, aimers,
 * spawners, movement and frame waits, and most waves are separated by waitWave.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.entities.config.EnemyConfig;

public final class SpellStage extends BasePanel {

    /** The stage's spawn points, under the name the waves read them by; set in onPrepare. */
    com.symeto.SymeTo.anchors.SpawnPoints presets;

    /**
     * Hands the factory to BasePanel unchanged; all the stage's setup happens later in onPrepare
     * and buildExtra.
     */
    public SpellStage(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        // presets aliases spawnPoints; until this runs it is null, so the first presets access in
        // buildExtra would throw NullPointerException if buildExtra ran first.
        presets = spawnPoints;

        // speed must be set before it is copied into frameDelta below, or frameDelta would get the
        // field initializer's value instead.
        speed = 1.0f;
        setMusic(game.assets.music.boss7Theme);
        setColor(Colors.BlueGrays.slateLight);
        setGlowColor(ColorScheme.HIGHLIGHT.glow);

        int defaultCount = EnemyConfig.Defaults.count;
        lives = 1;
        visible = true;
        // Later copied into delay, so the stage waits 0.4 before starting.
        alpha = 0.4f;
        tint = game.assets.effects.spawnFlash;
        playEffect(game.assets.effects.spawnBurst, 35);
        // These three copies come last because they read the values just set: frameDelta = 1.0,
        // ready = true, delay = 0.4; moving them above the assignments would copy stale values.
        frameDelta = speed;
        ready = visible;
        delay = alpha;
    }

    @Override
    public final void buildExtra() {

        // The schemes and owner are held in final locals so the anonymous factories below can
        // capture them.
        final ColorScheme accentScheme = ColorScheme.ACCENT;
        final ColorScheme mainScheme = ColorScheme.MAIN;
        final SpellStage owner = this;

        // Each factory pairs newObject, which builds a fresh spell tied to this stage, with reset,
        // which casts the pooled item back and restarts it with a scheme; the cast holds only if
        // the pool hands back objects this same factory made, and the index argument is ignored.
        PoolFactory scatterFactory = new PoolFactory() {

            @Override
            public final PatternEnemy newObject() {
                return new ScatterBurstSpell(owner.game, owner);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((ScatterBurstSpell) item).start(mainScheme);
            }
        };

        PoolFactory radialFactory = new PoolFactory() {

            @Override
            public final PatternEnemy newObject() {
                return new RadialBurstSpell(owner.game, owner);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((RadialBurstSpell) item).start(accentScheme);
            }
        };

        PoolFactory spinFactory = new PoolFactory() {

            @Override
            public final PatternEnemy newObject() {
                return new SpinStreamSpell(owner.game, owner);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((SpinStreamSpell) item).start(mainScheme);
            }
        };

        PoolFactory ringFactory = new PoolFactory() {

            @Override
            public final PatternEnemy newObject() {
                return new RingSpreadSpell(owner.game, owner);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((RingSpreadSpell) item).start(accentScheme);
            }
        };

        PoolFactory delayedFactory = new PoolFactory() {

            @Override
            public final PatternEnemy newObject() {
                return new DelayedVolleySpell(owner.game, owner);
            }

            @Override
            public final void reset(PatternEnemy item, int index) {
                ((DelayedVolleySpell) item).start(mainScheme);
            }
        };

        // Opens the stage script; every wave below is appended after this call and the script is
        // closed by endStage at the end.
        beginStage();

        // Holds the left and right side points in that order; a new list is built for each wave
        // that uses them.
        CyclicList<Vector2> sideShot = new CyclicList<Vector2>();
        sideShot.add(presets.leftSide);
        sideShot.add(presets.rightSide);

        script.title = "Shoot directed danmaku from sides";
        // The two sources mirror each other across x = 0 at -200 and 200, with matching sizes and
        // interpolation.
        script.addSpawn(builder.createSource(-200f, 0f, 100, 100, Interpolation.f));
        script.addSpawn(builder.createSource(200f, 0f, 100, 100, Interpolation.f));
        script.addAimer(builder.createAimer(5f, 180f, 60, 60, Interpolation.e));
        script.addAimer(builder.createAimer(5f, 0f, 60, 60, Interpolation.e));
        // The five-argument addSpawner; the chase wave below uses a six-argument form with an
        // extra trailing value.
        script.addSpawner(scatterFactory, 2, 0, 1, 0);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.addList(sideShot);
        // waitFrames sets how long this wave runs, and waitWave then waits for it before the next
        // title is set.
        waitFrames(120);

        waitWave();

        script.title = "Chase main position from top";
        // The chaser spawn waits 300 before it begins.
        script.addDelay(300);
        script.addSpawn(
                builder.createChaser(target, 4f, 1.5f, 40, 3f, 400, 100));
        script.addSpawner(radialFactory, 1, 0, 1, 0);
        script.addAction(presets.chase);
        waitFrames(100);

        waitWave();

        script.title = "Chase main position from top";
        script.addDelay(300);
        script.addSpawn(
                builder.createChaser(target, 4f, 1.5f, 40, 3f, 400, 100));
        // Same chase wave as before but with four spawns, a 400 value and a trailing 300; no
        // waitWave follows, so the next wave's setup is appended directly after its 100-frame
        // wait.
        script.addSpawner(radialFactory, 4, 400, 1, 0, 300);
        script.addAction(presets.chase);
        waitFrames(100);

        script.title = "Slow shooter from top";
        script.addSpawn(builder.createSource(0f, 350f, 60, 60, Interpolation.f));
        script.addAimer(builder.createAimer(5f, 180f, 60, 60, Interpolation.e));
        script.addSpawner(spinFactory, 8, 50, 1, 0);
        script.movement = new VerticalOffsetVector(game, 50f);
        // Each spawn's angle comes from a RandomFloat built from -5 and 5.
        script.angle = new RandomFloat(game, -5f, 5f);
        script.addAim(presets.aimTop, presets.aimSlow);
        waitFrames(200);

        waitWave();

        script.title = "slow random directions danmaku from left";
        // An angled source replaces the fixed-position sources used by the side and top waves.
        script.addSpawn(builder.createAngledSource(5f, 2f, 0f, 60, 60));
        script.addSpawner(ringFactory, 6, 50, 1, 0);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.addAction(presets.leftSide);
        waitFrames(250);

        waitWave();

        // Same two side points as sideShot, in a list of its own for this wave.
        CyclicList<Vector2> ray_shot = new CyclicList<Vector2>();
        ray_shot.add(presets.leftSide);
        ray_shot.add(presets.rightSide);

        script.title = "ray shooter from sides";
        script.addSpawn(builder.createSource(-240f, 0f, 100, 100, Interpolation.f));
        script.addSpawn(builder.createSource(240f, 0f, 100, 100, Interpolation.f));
        script.addAimer(builder.createAimer(5f, 20f, 60, 60, Interpolation.e));
        script.addAimer(builder.createAimer(5f, 160f, 60, 60, Interpolation.e));
        // delayedFactory gets two spawns with a third argument of 4 and a fourth of 100, unlike
        // the 1 and 0 used by most waves.
        script.addSpawner(delayedFactory, 2, 0, 4, 100);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.addList(ray_shot);
        waitFrames(360);

        waitWave();
        script.title = "Circle creator";
        script.addSpawn(builder.createSource(0f, 350f, 80, 80, Interpolation.f));
        script.addSpawn(builder.createSource(0f, 500f, 80, 80, Interpolation.f));
        script.addAimer(builder.createAimer(3f, 90f, 100, 100, Interpolation.a));
        // The six-argument form again, here with a trailing 0; the next wave follows after only 50
        // frames with no waitWave between.
        script.addSpawner(scatterFactory, 2, 200, 1, 0, 0);
        script.addAction(presets.circle);
        waitFrames(50);

        script.title = "Directed big danmaku creator from top left";
        // This angled source uses 270 where the earlier one used 0.
        script.addSpawn(builder.createAngledSource(15f, 2f, 270f, 40, 50));
        script.addSpawner(ringFactory, 5, 60, 1, 0);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.angle = new RandomFloat(game, 0f, 10f);
        script.addAim(presets.aimTop, presets.aimBig);
        waitFrames(120);

        waitWave();

        script.title = "Top directed shooters";
        script.addSpawn(builder.createSource(0f, 350f, 100, 40, Interpolation.f));
        script.addAimer(builder.createAimer(5f, 180f, 60, 60, Interpolation.e));
        // Five delayed-volley spawns using the six-argument-free form with 2 and 60 in the last
        // two slots.
        script.addSpawner(delayedFactory, 5, 20, 2, 60);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.angle = new RandomFloat(game, -5f, 5f);
        script.addAim(presets.aimDirected, presets.aimSpread);
        waitFrames(120);

        waitWave();

        // A third copy of the side points; this wave repeats the opening side wave line for line.
        CyclicList<Vector2> shot = new CyclicList<Vector2>();
        shot.add(presets.leftSide);
        shot.add(presets.rightSide);

        script.title = "Shoot directed danmaku from sides";
        script.addSpawn(builder.createSource(-200f, 0f, 100, 100, Interpolation.f));
        script.addSpawn(builder.createSource(200f, 0f, 100, 100, Interpolation.f));
        script.addAimer(builder.createAimer(5f, 180f, 60, 60, Interpolation.e));
        script.addAimer(builder.createAimer(5f, 0f, 60, 60, Interpolation.e));
        script.addSpawner(scatterFactory, 2, 0, 1, 0);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.addList(shot);
        waitFrames(120);

        waitWave();

        // Repeats the earlier slow-shooter wave exactly, as the last wave before the script is
        // closed.
        script.title = "Slow shooter from top";
        script.addSpawn(builder.createSource(0f, 350f, 60, 60, Interpolation.f));
        script.addAimer(builder.createAimer(5f, 180f, 60, 60, Interpolation.e));
        script.addSpawner(spinFactory, 8, 50, 1, 0);
        script.movement = new VerticalOffsetVector(game, 50f);
        script.angle = new RandomFloat(game, -5f, 5f);
        script.addAim(presets.aimTop, presets.aimSlow);
        waitFrames(200);

        // Closes the script opened by beginStage; no wave may be added after it.
        endStage();

    }


    // ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

    /** The stage's speed (frameDelta). */
    public float speed = 1f;
    /** Whether the stage is ready to start (ready). */
    public boolean visible;
    /** The delay before the stage starts (delay). */
    public float alpha;

    /** The stage's music track (stageTheme). */
    public final void setMusic(com.symeto.SymeTo.Utils.NamedAlpha track) {
        // Stores the track straight into stageTheme.
        stageTheme = track;
    }

    /** The background colour (setBackgroundColor). */
    public final void setColor(com.badlogic.gdx.graphics.Color color) {
        // Forwards to setBackgroundColor with no change to the colour.
        setBackgroundColor(color);
    }

    /** The glow around the boss (haloColor). */
    public final void setGlowColor(com.badlogic.gdx.graphics.Color color) {
        // Stores the colour straight into haloColor.
        haloColor = color;
    }
}
