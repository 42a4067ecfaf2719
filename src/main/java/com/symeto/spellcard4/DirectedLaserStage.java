/*
 * Sets up a stage and scripts its enemy waves. onPrepare fixes run-wide settings such as music,
 * backdrop, tint, three lives and slow automatic scrolling. buildExtra makes five pool factories;
 * each builds one enemy type and recolors it every time the pool hands it out. It then writes a
 * chain of waves: each block fills in the current `wave` (name, entry and exit behavior, factory,
 * counts, positions), optionally waits some frames, and calls nextWave, until endWaves closes the
 * script.
 */
package com.symeto.spellcard4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.AlternatingVector;
import com.symeto.SymeTo.Utils.suppliers.RandomSpread;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.bullet2.StyledBullet;

public final class DirectedLaserStage extends BasePanel {

    public DirectedLaserStage(CharacterFactory game) {
        super(game);
    }

    /**
     * Runs before the waves are built; RingBurstSpell instances made by bt3 get this stage and
     * read lifeCount in setLives, so they get 3.
     */
    @Override
    public final void onPrepare() {
        speedScale = 1.0f;
        playMusic(screen.assets.music.stageTheme);
        setBackdrop(Colors.Mode.BACKDROP);
        setScrolling(false);
        setBackgroundTint(ColorScheme.GREEN.tint);
        int bulletColor = StyledBullet.ColorKind.STANDARD;

        lifeCount = 3;
        autoScroll = true;
        scrollSpeed = 0.4f;
    }

    @Override
    public final void buildExtra() {
        ColorScheme dark = ColorScheme.DARK;
        ColorScheme danger = ColorScheme.DANGER;
        ColorScheme green = ColorScheme.GREEN;

        // Inside the anonymous factories `this` is the factory, so the stage is captured here to
        // hand it to each enemy constructor.
        final DirectedLaserStage self = this;
        // newObject builds a fresh enemy only when the pool needs one; reset runs on every
        // hand-out, so the color passed there is applied to reused enemies too.
        PoolFactory bt1 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpiralBurstCard(self.screen, self);
            }

            @Override
            public final void reset(PatternEnemy e, int index) {
                ((SpiralBurstCard) e).cast(green);
            }
        };

        PoolFactory bt2 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RotatingRingCard(self.screen, self);
            }

            @Override
            public final void reset(PatternEnemy e, int index) {
                ((RotatingRingCard) e).cast(danger);
            }
        };

        PoolFactory bt3 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingBurstSpell(self.screen, self);
            }

            @Override
            public final void reset(PatternEnemy e, int index) {
                ((RingBurstSpell) e).computeAspectScale(dark);
            }
        };

        PoolFactory bt4 = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new DoubleSpiralCard(self.screen, self);
            }

            @Override
            public final void reset(PatternEnemy e, int index) {
                ((DoubleSpiralCard) e).cast(danger, green);
            }
        };

        // flip lives in the factory, not the wave, so both "Random Direction from top" waves share
        // it: resets go danger, green, danger, and so on, and the second wave picks up wherever
        // the first left off.
        PoolFactory bt5 = new PoolFactory() {
            private boolean flip = true;

            @Override
            public final PatternEnemy newObject() {
                return new SweepBarrageCard(self.screen, self);
            }

            @Override
            public final void reset(PatternEnemy e, int index) {
                ((SweepBarrageCard) e).computeAspectScale(flip ? danger : green);
                flip = !flip;
            }
        };

        // beginWaves must come before the first wave is filled in; every later block writes to the
        // new `wave` that nextWave starts.
        beginWaves();
        wave.name = "Directed Laser";
        // The same entry arguments recur in every "Directed Laser" block below, so changing them
        // here does not change the later ones.
        wave.setEntry(behaviors.laser(60, 180.0f, 5.0f, 150.0f,
                screen.assets.overlays.laserBeam, screen.assets.overlays.laserWarning, 0, green.glow));
        wave.setExit(behaviors.leaveAfter(240));
        wave.spawn(bt1, 5, 10, 1, 0);
        // This wave places its enemies from two fixed grid points, mirrored at x = -40 and x = 40,
        // with an AlternatingVector modifier, rather than from a position cycle.
        wave.positionModifier = new AlternatingVector(1, -100.0f);
        wave.setPositions(grid.at(-40, 25), grid.at(40, 25));
        waitFrames(260);
        nextWave();

        wave.name = "Many direction laser";
        wave.setEntry(behaviors.laser(30, 180.0f, 3.0f, 100.0f,
                screen.assets.overlays.laserBeam, screen.assets.overlays.laserWarning, 60, danger.glow));
        wave.setExit(behaviors.leaveAfter(240));
        wave.spawn(bt2, 10, 5, 1, 0);
        // The spacing is a RandomSpread of 50, so this wave, unlike the others, is given no
        // explicit positions.
        wave.spacing = new RandomSpread(screen, 50.0f);
        waitFrames(260);
        nextWave();

        wave.name = "Random and directed danmaku shooters from left";
        // Entry angle 10 here and 170 in the right-hand wave add up to 180, mirroring the shot
        // direction about the vertical.
        wave.setEntry(behaviors.shooter(5.0f, 3.0f, 10.0f, 30, 60));
        wave.spawn(bt4, 2, 0, 6, 30);
        // A new list is built per wave, so each wave's position cycle starts from its own first
        // point.
        CyclicList<Vector2> leftPoints = new CyclicList<>();
        leftPoints.add(spawnPoints.left1);
        leftPoints.add(spawnPoints.left2);
        wave.setPositionCycle(leftPoints);
        waitFrames(200);
        nextWave();

        wave.name = "Random and directed danmaku shooters from right";
        wave.setEntry(behaviors.shooter(5.0f, 3.0f, 170.0f, 30, 60));
        wave.spawn(bt4, 2, 0, 6, 30);
        CyclicList<Vector2> rightPoints = new CyclicList<>();
        rightPoints.add(spawnPoints.right1);
        rightPoints.add(spawnPoints.right2);
        wave.setPositionCycle(rightPoints);
        // The right-hand wave waits only 120 frames, against 200 for the left-hand one, so the
        // next wave follows sooner.
        waitFrames(120);
        nextWave();

        wave.name = "Random Direction from top";
        wave.setEntry(behaviors.dropIn(0.0f, 400.0f, 50, 50, Interpolation.f));
        wave.setExit(behaviors.rise(-400.0f, 120, 200, Interpolation.e));
        // bt5 is the only factory with state; see flip for how the colors alternate across spawns.
        wave.spawn(bt5, 5, 50, 1, 0);
        CyclicList<Vector2> topPoints = new CyclicList<>();
        topPoints.add(spawnPoints.top1);
        topPoints.add(spawnPoints.top2);
        topPoints.add(spawnPoints.top3);
        topPoints.add(spawnPoints.top4);
        topPoints.add(spawnPoints.top5);
        wave.setPositionCycle(topPoints);
        waitFrames(300);
        nextWave();

        wave.name = "Some directed from top left";
        // Entry angles 240 and 300 in the paired top-left and top-right waves sit 30 degrees
        // either side of 270, and their drift exits use opposite headings, 0 and 180.
        wave.setEntry(behaviors.shooter(5.0f, 5.0f, 240.0f, 30, 60));
        wave.setExit(behaviors.drift(8.0f, 0.0f, 60, 60, Interpolation.a));
        // The top-left waves use spawnTimed with an extra 60, and the top-right ones use plain
        // spawn.
        wave.spawnTimed(bt3, 2, 5, 6, 30, 60);
        CyclicList<Vector2> topLeftPoints = new CyclicList<>();
        topLeftPoints.add(spawnPoints.topLeft1);
        topLeftPoints.add(spawnPoints.topLeft2);
        wave.setPositionCycle(topLeftPoints);
        // No waitFrames comes before this nextWave, so each top-right wave is set up right after
        // its top-left partner.
        nextWave();

        wave.name = "Some directed from top right";
        wave.setEntry(behaviors.shooter(5.0f, 5.0f, 300.0f, 30, 60));
        wave.setExit(behaviors.drift(8.0f, 180.0f, 60, 60, Interpolation.a));
        wave.spawn(bt3, 2, 5, 6, 30);
        CyclicList<Vector2> topRightPoints = new CyclicList<>();
        topRightPoints.add(spawnPoints.topRight1);
        topRightPoints.add(spawnPoints.topRight2);
        wave.setPositionCycle(topRightPoints);
        waitFrames(60);
        nextWave();

        wave.name = "Some directed from top left";
        wave.setEntry(behaviors.shooter(5.0f, 5.0f, 240.0f, 30, 60));
        wave.setExit(behaviors.drift(8.0f, 0.0f, 60, 60, Interpolation.a));
        wave.spawnTimed(bt3, 2, 5, 6, 30, 60);
        CyclicList<Vector2> topLeftPoints2 = new CyclicList<>();
        topLeftPoints2.add(spawnPoints.topLeft1);
        topLeftPoints2.add(spawnPoints.topLeft2);
        wave.setPositionCycle(topLeftPoints2);
        nextWave();

        wave.name = "Some directed from top right";
        wave.setEntry(behaviors.shooter(5.0f, 5.0f, 300.0f, 30, 60));
        wave.setExit(behaviors.drift(8.0f, 180.0f, 60, 60, Interpolation.a));
        wave.spawn(bt3, 2, 5, 6, 30);
        CyclicList<Vector2> topRightPoints2 = new CyclicList<>();
        topRightPoints2.add(spawnPoints.topRight1);
        topRightPoints2.add(spawnPoints.topRight2);
        wave.setPositionCycle(topRightPoints2);
        // The second top-left/top-right pair is followed by a 240-frame wait, against 60 for the
        // first pair.
        waitFrames(240);
        nextWave();

        wave.name = "Many direction laser";
        wave.setEntry(behaviors.laser(30, 180.0f, 3.0f, 100.0f,
                screen.assets.overlays.laserBeam, screen.assets.overlays.laserWarning, 60, danger.glow));
        wave.setExit(behaviors.leaveAfter(240));
        wave.spawn(bt2, 10, 5, 1, 0);
        wave.spacing = new RandomSpread(screen, 50.0f);
        waitFrames(240);
        nextWave();

        wave.name = "Directed Laser";
        wave.setEntry(behaviors.laser(60, 180.0f, 5.0f, 150.0f,
                screen.assets.overlays.laserBeam, screen.assets.overlays.laserWarning, 0, green.glow));
        wave.setExit(behaviors.leaveAfter(240));
        // The count 4 equals the number of points in the cycle below.
        wave.spawn(bt1, 4, 0, 1, 0);
        CyclicList<Vector2> diagonalPoints = new CyclicList<>();
        // Diagonal points sit at (±45, ±45); the later axis wave uses (0, ±45) and (±45, 0)
        // instead.
        diagonalPoints.add(grid.at(45, 45));
        diagonalPoints.add(grid.at(45, -45));
        diagonalPoints.add(grid.at(-45, 45));
        diagonalPoints.add(grid.at(-45, -45));
        wave.setPositionCycle(diagonalPoints);
        waitFrames(180);
        nextWave();

        wave.name = "Random Direction from top";
        wave.setEntry(behaviors.dropIn(0.0f, 400.0f, 50, 50, Interpolation.f));
        wave.setExit(behaviors.rise(-400.0f, 120, 200, Interpolation.e));
        wave.spawn(bt5, 5, 50, 1, 0);
        CyclicList<Vector2> topPoints2 = new CyclicList<>();
        topPoints2.add(spawnPoints.top1);
        topPoints2.add(spawnPoints.top2);
        topPoints2.add(spawnPoints.top3);
        topPoints2.add(spawnPoints.top4);
        topPoints2.add(spawnPoints.top5);
        wave.setPositionCycle(topPoints2);
        waitFrames(300);
        nextWave();

        wave.name = "Directed Laser";
        wave.setEntry(behaviors.laser(60, 180.0f, 5.0f, 150.0f,
                screen.assets.overlays.laserBeam, screen.assets.overlays.laserWarning, 0, green.glow));
        wave.setExit(behaviors.leaveAfter(240));
        wave.spawn(bt1, 4, 0, 1, 0);
        CyclicList<Vector2> axisPoints = new CyclicList<>();
        axisPoints.add(grid.at(0, 45));
        axisPoints.add(grid.at(45, 0));
        axisPoints.add(grid.at(0, -45));
        axisPoints.add(grid.at(-45, 0));
        wave.setPositionCycle(axisPoints);
        waitFrames(180);
        nextWave();

        wave.name = "Directed Laser";
        wave.setEntry(behaviors.laser(60, 180.0f, 5.0f, 150.0f,
                screen.assets.overlays.laserBeam, screen.assets.overlays.laserWarning, 0, green.glow));
        wave.setExit(behaviors.leaveAfter(240));
        wave.spawn(bt1, 4, 0, 1, 0);
        CyclicList<Vector2> diagonalPoints2 = new CyclicList<>();
        diagonalPoints2.add(grid.at(45, 45));
        diagonalPoints2.add(grid.at(45, -45));
        diagonalPoints2.add(grid.at(-45, 45));
        diagonalPoints2.add(grid.at(-45, -45));
        wave.setPositionCycle(diagonalPoints2);
        waitFrames(180);
        // The last wave ends with endWaves after its 180-frame wait, with no further nextWave.
        endWaves();
    }
}
