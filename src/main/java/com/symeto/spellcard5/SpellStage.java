/*
 * Scripts one stage. onPrepare sets scroll speed, music, scenery, item settings and a scheduled
 * alert. buildExtra first builds one PoolFactory per enemy setup; each newObject creates a fresh
 * enemy, and each reset re-arms that enemy through its caster with fixed colour schemes, so pooled
 * enemies are reconfigured on every reuse. The waves are then declared in order between startWaves
 * and finish. Each wave sets a description, entry paths, usually exit paths, a spawn call with a
 * factory, and spawn points or an area, and each ends with a pause or waitForClear.
 */
package com.symeto.spellcard5;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.RandomSpread;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.style.Effect;
import com.symeto.SymeTo.style.Tint;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.bullet2.StyledBullet;

public final class SpellStage extends BasePanel
{
    public SpellStage(CharacterFactory factory)
    {
        super(factory);
    }
    
    @Override
    public final void onPrepare()
    {
        // These values are stage fields that the enemies read while they are being configured.
        scrollSpeed = 1.0f;
        setMusic(screen.assets.music.stageTheme);
        setScene(Effect.Scene.CLOUDS);
        setBackdrop(Tint.Backdrop.NIGHT);
        int c = StyledBullet.ColorKind.BLUE;
        // Enemies copy this count through setBonusCount(stage.bonusCount) in their shoot methods.
        bonusCount = 3;
        spawnItems = true;
        // Used together with spawnItems to govern item drops.
        itemChance = 0.4f;
        warningSound = screen.assets.sounds.warning;
        // The alert is scheduled at 35, separate from warningSound, which is only stored here.
        scheduleSound(screen.assets.sounds.alert, 35);
    }
    
    @Override
    public final void buildExtra()
    {
        // These three schemes are captured by the factories below. reset ignores its int argument
        // and always passes the same colours.
        final ColorScheme primary = ColorScheme.PRIMARY;
        final ColorScheme accent = ColorScheme.ACCENT;
        final ColorScheme secondary = ColorScheme.SECONDARY;
        // radialSingle and radialDouble differ only in the second castRadial argument, 1 versus 2.
        final PoolFactory radialSingle = new PoolFactory()
        {
            @Override
            public PatternEnemy newObject()
            {
                return new RadialSpellCard(screen, SpellStage.this);
            }

            @Override
            public void reset(final PatternEnemy enemy, final int n)
            {
                ((RadialSpellCard) enemy).castRadial(primary, 1);
            }
        };
        final PoolFactory radialDouble = new PoolFactory()
        {
            @Override
            public PatternEnemy newObject()
            {
                return new RadialSpellCard(screen, SpellStage.this);
            }

            @Override
            public void reset(final PatternEnemy enemy, final int n)
            {
                ((RadialSpellCard) enemy).castRadial(primary, 2);
            }
        };
        // SpreadShot takes accent for its bullets and secondary as the trail colour it changes
        // them to.
        final PoolFactory spreadShots = new PoolFactory()
        {
            @Override
            public PatternEnemy newObject()
            {
                return new SpreadShot(screen, SpellStage.this);
            }

            @Override
            public void reset(final PatternEnemy enemy, final int n)
            {
                ((SpreadShot) enemy).shoot(accent, secondary);
            }
        };
        // The sweep takes the same two schemes as spreadShots, in reverse order.
        final PoolFactory sweepShots = new PoolFactory()
        {
            @Override
            public PatternEnemy newObject()
            {
                return new SweepSpellCard(screen, SpellStage.this);
            }

            @Override
            public void reset(final PatternEnemy enemy, final int n)
            {
                ((SweepSpellCard) enemy).castSweep(secondary, accent);
            }
        };
        final PoolFactory streamShots = new PoolFactory()
        {
            @Override
            public PatternEnemy newObject()
            {
                return new StreamSpellCard(screen, SpellStage.this);
            }

            @Override
            public void reset(final PatternEnemy enemy, final int n)
            {
                ((StreamSpellCard) enemy).castStream(primary);
            }
        };
        // Every ring wave below reuses this factory, so RingShot instances are recycled across
        // waves.
        final PoolFactory ringShots = new PoolFactory()
        {
            @Override
            public PatternEnemy newObject()
            {
                return new RingShot(screen, SpellStage.this);
            }

            @Override
            public void reset(final PatternEnemy enemy, final int n)
            {
                ((RingShot) enemy).shoot(primary);
            }
        };
        startWaves();
        // The left side is listed first, in the same order as the -200 entry, as in the other
        // stages' side waves. sidePoints2 further down reverses both the points and the entries
        // together.
        final CyclicList<Vector2> sidePoints = new CyclicList<>();
        sidePoints.add(points.leftSide);
        sidePoints.add(points.rightSide);
        wave.description = "Shoot directed danmaku from sides";
        // The two entries mirror each other horizontally, and the two exits point at angles 180
        // and 0.
        wave.addEntry(paths.move(-200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addEntry(paths.move(200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addExit(paths.moveAngled(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.addExit(paths.moveAngled(5.0f, 0.0f, 60, 60, Interpolation.e));
        // The count argument matches the number of spawn points in the list: 2 here, 3 for
        // topPoints, and 1 for rightPoints in the last wave.
        wave.spawn(radialDouble, 2, 120, 1, 0);
        wave.setSpawnPoints(sidePoints);
        pause(120);
        endWave();

        wave.description = "Random Direction from top";
        wave.addEntry(paths.move(0.0f, 300.0f, 60, 80, Interpolation.f));
        wave.addExit(paths.moveVertically(-300.0f, 120, 60, Interpolation.e));
        // spawnDelayed adds a final argument, 240 here; the later calls use 0 and 60.
        wave.spawnDelayed(radialDouble, 1, 0, 1, 0, 240);
        wave.setSpawnPoint(points.topCenter);
        endWave();

        wave.description = "rotating danmaku from top";
        final CyclicList<Vector2> topPoints = new CyclicList<>();
        topPoints.add(points.topCenter);
        topPoints.add(points.topLeft);
        topPoints.add(points.topRight);
        wave.addEntry(paths.move(0.0f, 400.0f, 60, 80, Interpolation.f));
        wave.addExit(paths.moveVertically(-400.0f, 120, 60, Interpolation.e));
        wave.spawn(spreadShots, 3, 180, 1, 0);
        wave.setSpawnPoints(topPoints);
        pause(250);
        endWave();

        wave.description = "Top directed shooters";
        wave.addEntry(paths.scatter(10.0f, 3.0f, 270.0f, 60, 60));
        // This first ring wave spawns 20 enemies; the later ring waves spawn 10.
        wave.spawn(ringShots, 20, 10, 1, 0);
        // Instead of fixed points, enemies appear inside an area between two points. Each gets a
        // random spread of 50 and a jitter drawn from -5 to 5.
        wave.spacing = new RandomSpread(this.screen, 50.0f);
        wave.jitter = new RandomFloat(this.screen, -5.0f, 5.0f);
        // This area spans farLeft to farRight. The later ring waves use topCenter with midLeft or
        // midRight, covering only one side.
        wave.setSpawnArea(points.farLeft, points.farRight);
        pause(30);
        endWave();

        wave.description = "Random Direction from sides";
        final CyclicList<Vector2> sidePoints2 = new CyclicList<>();
        // The right side comes first here, the reverse of sidePoints, and the entries are swapped
        // to match.
        sidePoints2.add(points.rightSide);
        sidePoints2.add(points.leftSide);
        wave.addEntry(paths.move(200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addEntry(paths.move(-200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addExit(paths.moveAngled(5.0f, 0.0f, 60, 60, Interpolation.e));
        wave.spawnDelayed(radialSingle, 2, 240, 1, 0, 0);
        wave.setSpawnPoints(sidePoints2);
        // A second description, entry, exit and spawn follow without endWave. The side radials and
        // the top sweep therefore belong to one wave, which closes only after waitForClear.
        wave.description = "Circular with gates from top";
        wave.addEntry(paths.move(0.0f, 400.0f, 60, 80, Interpolation.f));
        wave.addExit(paths.moveVertically(-400.0f, 120, 60, Interpolation.e));
        wave.spawn(sweepShots, 1, 0, 1, 0);
        wave.setSpawnPoint(points.topCenter);
        waitForClear();
        endWave();

        wave.description = "Directed from top";
        final CyclicList<Vector2> lanePoints = new CyclicList<>();
        lanePoints.add(points.leftLane);
        lanePoints.add(points.rightLane);
        wave.addEntry(paths.move(0.0f, 300.0f, 60, 80, Interpolation.f));
        wave.addExit(paths.moveVertically(-300.0f, 120, 60, Interpolation.e));
        // The two streams come from the left and right lanes; lanePoints2 later reverses that
        // order.
        wave.spawn(streamShots, 2, 180, 1, 0);
        wave.setSpawnPoints(lanePoints);
        pause(120);
        endWave();

        wave.description = "Top directed shooters";
        wave.addEntry(paths.scatter(10.0f, 3.0f, 270.0f, 60, 60));
        wave.spawn(ringShots, 10, 10, 1, 0);
        wave.spacing = new RandomSpread(this.screen, 50.0f);
        wave.jitter = new RandomFloat(this.screen, -5.0f, 5.0f);
        // This ring wave spawns between topCenter and midLeft, and the third one uses midRight.
        wave.setSpawnArea(points.topCenter, points.midLeft);
        pause(30);
        endWave();

        wave.description = "rotating danmaku from top";
        final CyclicList<Vector2> highPoints = new CyclicList<>();
        highPoints.add(points.leftHigh);
        highPoints.add(points.rightHigh);
        wave.addEntry(paths.move(-200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addEntry(paths.move(200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addExit(paths.moveAngled(5.0f, 90.0f, 60, 60, Interpolation.e));
        wave.addExit(paths.moveAngled(5.0f, 90.0f, 60, 60, Interpolation.e));
        // The fourth and fifth spawn arguments are 2 and 120 here, where every other spawn call
        // passes 1 and 0.
        wave.spawn(spreadShots, 2, 120, 2, 120);
        wave.setSpawnPoints(highPoints);
        pause(120);
        endWave();

        wave.description = "Directed from top";
        final CyclicList<Vector2> lanePoints2 = new CyclicList<>();
        lanePoints2.add(points.rightLane);
        lanePoints2.add(points.leftLane);
        wave.addEntry(paths.move(0.0f, 350.0f, 60, 80, Interpolation.f));
        wave.addExit(paths.moveVertically(-350.0f, 120, 60, Interpolation.e));
        wave.spawn(streamShots, 2, 180, 1, 0);
        wave.setSpawnPoints(lanePoints2);
        pause(120);
        endWave();

        wave.description = "Top directed shooters";
        wave.addEntry(paths.scatter(10.0f, 3.0f, 270.0f, 60, 60));
        wave.spawn(ringShots, 10, 10, 1, 0);
        wave.spacing = new RandomSpread(this.screen, 50.0f);
        wave.jitter = new RandomFloat(this.screen, -5.0f, 5.0f);
        wave.setSpawnArea(points.topCenter, points.midRight);
        pause(30);
        endWave();

        wave.description = "Top directed shooters";
        wave.addEntry(paths.move(0.0f, 350.0f, 100, 40, Interpolation.f));
        wave.addExit(paths.moveAngled(5.0f, 180.0f, 60, 60, Interpolation.e));
        // A single radialDouble from topCenter, followed by the longest pause in the script, 360.
        wave.spawn(radialDouble, 1, 0, 1, 0);
        wave.setSpawnPoint(points.topCenter);
        pause(360);
        endWave();

        wave.description = "Random Direction from sides";
        // The last wave repeats the side-plus-sweep pairing with only the right side point. It
        // ends with finish rather than endWave.
        final CyclicList<Vector2> rightPoints = new CyclicList<>();
        rightPoints.add(points.rightSide);
        wave.addEntry(paths.move(-200.0f, 0.0f, 100, 100, Interpolation.f));
        wave.addExit(paths.moveAngled(5.0f, 180.0f, 60, 60, Interpolation.e));
        wave.spawnDelayed(radialSingle, 1, 0, 1, 0, 60);
        wave.setSpawnPoints(rightPoints);
        wave.description = "Circular with gates from top";
        wave.addEntry(paths.move(0.0f, 400.0f, 60, 80, Interpolation.f));
        wave.addExit(paths.moveVertically(-400.0f, 120, 60, Interpolation.e));
        wave.spawn(sweepShots, 1, 0, 1, 0);
        wave.setSpawnPoint(points.topCenter);
        waitForClear();
        finish();
    }
}
