/*
 * Sets up a stage panel with music, background and warning cues, then scripts a series of enemy
 * waves. buildExtra makes five EnemySpawner objects. In each, create builds one pattern enemy type
 * and reset starts its attack with fixed colour schemes. The waves are then set up in order:
 * startWave opens the first and nextWave each later one. Each wave gets a label, entry and exit
 * moves, a spawner, spawn positions and a delay, and finishWaves ends the list.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.EnemySpawner;
import com.symeto.SymeTo.Utils.suppliers.CircleOffset;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.bullet2.StyledBullet;

/**
 * スペルカード
 */
public final class SpellCardSequence extends BasePanel {

    public SpellCardSequence(final CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        // onPrepare only assigns settings; every enemy comes from buildExtra.
        timeScale = 1.00f;
        setMusic(game.assets.music.stageTheme);

        // 背景の色
        setBackgroundColor(Colors.BlueGrays.slateLight);
        final int colorKind = StyledBullet.ColorKind.BLUE;

        // Three warnings play at volume 0.4f with the warning sound, and the ambience loop gets 35
        // as its second argument.
        warningCount = 3;
        warningEnabled = true;
        warningVolume = 0.4f;
        warningSound = game.assets.sounds.warning;
        setLoopSound(game.assets.sounds.ambience, 35);
    }

    /**
     * 弾幕の中身
     */
    @Override
    public final void buildExtra() {
        // The anonymous spawners below capture these schemes, so every reset passes the same
        // ColorScheme objects.
        final ColorScheme mainStyle = ColorScheme.PRIMARY;
        final ColorScheme subStyle = ColorScheme.secondary;
        final ColorScheme accentStyle = ColorScheme.accent;
        final ColorScheme highlightStyle = ColorScheme.HIGHLIGHT;

        // create builds a fresh enemy bound to this panel. reset casts it back to that type before
        // firing, so it must only receive enemies made by the same spawner's create.
        final EnemySpawner scatterSpawner = new EnemySpawner() {
            public final PatternEnemy create() {
                return new RandomScatterPattern(SpellCardSequence.this.game, SpellCardSequence.this);
            }

            public final void reset(final PatternEnemy enemy, final int index) {
                ((RandomScatterPattern) enemy).fire(mainStyle, subStyle);
            }
        };

        // spreadSpawner's reset calls next() on this shared list of mainStyle then accentStyle.
        // The scheme an enemy gets therefore depends on earlier resets in every wave that uses
        // spreadSpawner.
        final CyclicList<ColorScheme> styleList = new CyclicList<ColorScheme>();
        styleList.add(mainStyle);
        styleList.add(accentStyle);
        final EnemySpawner spreadSpawner = new EnemySpawner() {
            public final PatternEnemy create() {
                return new SpreadRingPattern(SpellCardSequence.this.game, SpellCardSequence.this);
            }

            public final void reset(final PatternEnemy enemy, final int index) {
                ((SpreadRingPattern) enemy).fire(styleList.next());
            }
        };

        final EnemySpawner streamSpawner = new EnemySpawner() {
            public final PatternEnemy create() {
                return new DualStreamPattern(SpellCardSequence.this.game, SpellCardSequence.this);
            }

            public final void reset(final PatternEnemy enemy, final int index) {
                ((DualStreamPattern) enemy).fire(mainStyle, subStyle);
            }
        };

        // 周回する弾幕
        final EnemySpawner ringSpawner = new EnemySpawner() {
            public final PatternEnemy create() {
                return new RingBurstPattern(SpellCardSequence.this.game, SpellCardSequence.this);
            }

            // mainStyle is the source scheme and subStyle the target, so RingBurstPattern bullets
            // shift from the first colour toward the second.
            public final void reset(final PatternEnemy enemy, final int index) {
                ((RingBurstPattern) enemy).spawnBurst(mainStyle, subStyle);
            }

        };

        final EnemySpawner radialSpawner = new EnemySpawner() {
            public final PatternEnemy create() {
                return new RadialBurstPattern(SpellCardSequence.this.game, SpellCardSequence.this);
            }

            public final void reset(final PatternEnemy enemy, final int index) {
                ((RadialBurstPattern) enemy).fire(mainStyle);
            }
        };

        startWave();
        wave.label = "Shot down arc";
        wave.addEntry(moves.enter(0.0f, 350.0f, 60, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 270.0f, 60, 60, Interpolation.e));
        wave.setSpawner(ringSpawner, 1, 0, 1, 0);
        wave.addSpawnPoint(spots.topCenter);
        delay(200);

        nextWave();
        wave.label = "0";
        wave.addEntry(moves.enter(0.0f, 350.0f, 100, 50, Interpolation.f));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.setSpawner(spreadSpawner, 5, 50, 1, 0);
        // Each wave builds its own CircleOffset of 50.0f rather than sharing one.
        wave.spread = new CircleOffset(game, 50.0f);
        wave.setSpawnLine(spots.upperLeft, spots.upperRight);
        delay(80);

        nextWave();
        wave.label = "13";
        wave.addEntry(moves.enter(0.0f, 350.0f, 60, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.setSpawner(streamSpawner, 5, 30, 1, 0);
        wave.spread = new CircleOffset(game, 50.0f);
        wave.setSpawnLine(spots.upperLeft, spots.upperRight);
        delay(120);

        nextWave();
        wave.label = "Top directed shooters";
        wave.addEntry(moves.enter(0.0f, 350.0f, 100, 40, Interpolation.f));
        wave.addExit(moves.leave(4.0f, 180.0f, 60, 60, Interpolation.e));
        wave.setSpawner(radialSpawner, 5, 30, 1, 0);
        wave.spread = new CircleOffset(game, 50.0f);
        // Only this wave sets angleJitter, drawn from RandomFloat between -5.0f and 5.0f.
        wave.angleJitter = new RandomFloat(game, -5.0f, 5.0f);
        wave.setSpawnLine(spots.topLeft, spots.topRight);
        delay(80);

        nextWave();
        wave.label = "3";
        // This wave is set up in two rounds. The first uses the six-argument setSpawner and a
        // point made from topLeft's a plus 100 and b plus 20. The second uses the five-argument
        // form and topLeft itself.
        final Vector2 nearest = spots.topLeft;
        wave.addEntry(moves.swing(10.0f, 5.0f, 300.0f, 40, 20));
        wave.setSpawner(spreadSpawner, 5, 40, 1, 0, 0);
        wave.addSpawnPoint(new Vector2(nearest.a + 100.0f, nearest.b + 20.0f));
        wave.addEntry(moves.swing(10.0f, 5.0f, 300.0f, 40, 20));
        wave.setSpawner(spreadSpawner, 5, 40, 1, 0);
        wave.addSpawnPoint(nearest);
        delay(120);

        nextWave();
        wave.label = "13";
        wave.addEntry(moves.enter(0.0f, 500.0f, 80, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.setSpawner(streamSpawner, 1, 30, 1, 0);
        wave.spread = new CircleOffset(game, 50.0f);
        wave.addSpawnPoint(spots.midLeft);
        delay(60);

        nextWave();
        wave.label = "6";
        // This mirrors the earlier swing wave from topRight: the offset subtracts 100 from a, and
        // swing gets 240.0f instead of 300.0f.
        final Vector2 nearest2 = spots.topRight;
        wave.addEntry(moves.swing(10.0f, 5.0f, 240.0f, 40, 20));
        wave.setSpawner(spreadSpawner, 5, 40, 1, 0, 0);
        wave.addSpawnPoint(new Vector2(nearest2.a - 100.0f, nearest2.b + 20.0f));
        wave.addEntry(moves.swing(10.0f, 5.0f, 240.0f, 40, 20));
        wave.setSpawner(spreadSpawner, 5, 40, 1, 0);
        wave.addSpawnPoint(nearest2);
        delay(120);

        nextWave();
        // setSpawnCycle receives sideLeft and sideRight. The two entries start at -200 and +200,
        // and the two exits use 180 and 0 with 0 as their fourth argument.
        final CyclicList<Vector2> list = new CyclicList<Vector2>();
        list.add(spots.sideLeft);
        list.add(spots.sideRight);
        wave.label = "Shoot directed danmaku from sides";
        wave.addEntry(moves.enter(-200.0f, 0.0f, 60, 60, Interpolation.f));
        wave.addEntry(moves.enter(200.0f, 0.0f, 60, 60, Interpolation.f));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 0, Interpolation.e));
        wave.addExit(moves.leave(5.0f, 0.0f, 60, 0, Interpolation.e));
        wave.setSpawner(radialSpawner, 2, 0, 2, 60);
        wave.spread = new CircleOffset(game, 50.0f);
        wave.setSpawnCycle(list);
        delay(60);

        nextWave();
        wave.label = "Shot down arc";
        wave.addEntry(moves.enter(0.0f, 350.0f, 60, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.setSpawner(ringSpawner, 2, 90, 1, 0);
        wave.addSpawnPoints(spots.midLeft, spots.midRight);
        delay(140);

        nextWave();
        // A separate list2 is built, so the two side waves never share one list object.
        final CyclicList<Vector2> list2 = new CyclicList<Vector2>();
        list2.add(spots.sideLeft);
        list2.add(spots.sideRight);
        wave.label = "Shoot directed danmaku from sides";
        wave.addEntry(moves.enter(-200.0f, 0.0f, 60, 60, Interpolation.f));
        wave.addEntry(moves.enter(200.0f, 0.0f, 60, 60, Interpolation.f));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 0, Interpolation.e));
        wave.addExit(moves.leave(5.0f, 0.0f, 60, 0, Interpolation.e));
        wave.setSpawner(radialSpawner, 2, 0, 2, 60);
        wave.spread = new CircleOffset(game, 50.0f);
        wave.setSpawnCycle(list2);
        delay(60);

        nextWave();
        wave.label = "13";
        wave.addEntry(moves.enter(0.0f, 350.0f, 60, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.setSpawner(streamSpawner, 5, 30, 1, 0);
        wave.spread = new CircleOffset(game, 50.0f);
        wave.setSpawnLine(spots.upperLeft, spots.upperRight);
        delay(120);

        nextWave();
        wave.label = "13";
        wave.addEntry(moves.enter(0.0f, 400.0f, 40, 40, Interpolation.f));
        wave.addExit(moves.leave(5.0f, 90.0f, 60, 400, Interpolation.e));
        // Only this wave uses scatterSpawner, and its exit passes 400 as the fourth value where
        // most waves pass 60.
        wave.setSpawner(scatterSpawner, 1, 0, 1, 0);
        wave.addSpawnPoint(spots.topCenter);
        // After pushWave, the next ring wave is set up on wave without a nextWave call; every
        // other block after the first starts with nextWave.
        pushWave();
        delay(60);

        wave.label = "Shot down arc";
        wave.addEntry(moves.enter(0.0f, 350.0f, 60, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 270.0f, 60, 60, Interpolation.e));
        // This exit uses 270.0f like the first ring wave, while the midLeft/midRight ring wave
        // uses 180.0f.
        wave.setSpawner(ringSpawner, 2, 0, 1, 0);
        wave.addSpawnPoints(spots.innerLeft, spots.innerRight);
        delay(140);

        nextWave();
        wave.label = "Shot down arc";
        wave.addEntry(moves.enter(0.0f, 350.0f, 60, 50, Interpolation.s));
        wave.addExit(moves.leave(5.0f, 270.0f, 60, 60, Interpolation.e));
        // setSpawner gets 3 as its first count, but only two spawn points are listed.
        wave.setSpawner(ringSpawner, 3, 0, 1, 0);
        wave.addSpawnPoints(spots.topRight, spots.topLeft);
        delay(200);

        nextWave();
        wave.label = "6";
        wave.addEntry(moves.swing(10.0f, 5.0f, 270.0f, 40, 20));
        wave.setSpawner(spreadSpawner, 5, 70, 1, 0, 0);
        wave.addSpawnPoint(spots.topRight);
        wave.addEntry(moves.swing(10.0f, 5.0f, 270.0f, 40, 20));
        wave.setSpawner(spreadSpawner, 5, 70, 1, 0);
        wave.addSpawnPoint(spots.topLeft);
        // finishWaves follows the last swing wave with no delay before it.
        finishWaves();
    }
}
