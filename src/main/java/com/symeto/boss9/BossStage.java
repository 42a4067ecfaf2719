/*
 * Sets up one boss fight. onPrepare only assigns stage-wide settings: time scale, lives, bomb
 * display, fade level, background, music, header texture and overlay. buildExtra first makes seven
 * PoolFactory objects. Each one creates a single pattern-enemy class bound to this stage and, on
 * reset, calls that enemy's computeAspectScale with PALETTE_K or PALETTE_H. It then drives the
 * shared emitter through a fixed run of blocks, each of which sets a label, adds start and end
 * hooks, configures a pool, sets a shape when needed and emits at a point, along a curve or along
 * a line. Each block then waits and calls nextPhase, except the last, which calls endPhases.
 */
package com.symeto.boss9;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.ChannelVector;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.bullet.pattern.PatternEmitter;
import com.symeto.bullet2.StyledBullet.ColorKind;

public final class BossStage extends BasePanel {
    /**
     * Passes the CharacterFactory straight to BasePanel; all stage setup happens later in
     * onPrepare and buildExtra.
     */
    public BossStage(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        // Only stage fields and registered assets are set here; no enemy or emitter is touched, so
        // spawning belongs in buildExtra.
        this.timeScale = 1.0F;
        this.addCreator(this.assets.loader.textures.bossHeader);
        this.setBackground(Colors.BlueGrays.slateLight);
        int colorKind = ColorKind.BLUE;
        this.lives = 3;
        this.showBombs = true;
        this.fadeLevel = 0.4F;
        this.musicId = this.assets.loader.sprites.bossTheme;
        this.setOverlay(this.assets.loader.sprites.bossFrame, 35);
    }

    @Override
    public final void buildExtra() {
        // primary goes to the aimed, burst, tri-spread, spread and ring-burst pools, while
        // secondary goes only to the ring and fan pools. Both are final so the anonymous factories
        // can capture them.
        final ColorScheme primary = ColorScheme.PALETTE_K;
        final ColorScheme secondary = ColorScheme.PALETTE_H;
        // Captured by the anonymous factories so each newObject can hand this stage and its assets
        // to the enemy's constructor.
        final BossStage boss = this;
        // Every factory below has the same shape: newObject builds a new enemy of one class, and
        // reset casts the pooled enemy back to that class before calling computeAspectScale. An
        // enemy made by another pool would fail that cast with ClassCastException, so each pool
        // must only get back objects its own newObject created.
        PoolFactory aimedSpells = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new AimedSpell(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((AimedSpell)enemy).computeAspectScale(primary);
            }
        };
        PoolFactory burstSpells = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new BurstSpell(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((BurstSpell)enemy).computeAspectScale(primary);
            }
        };
        PoolFactory triSpreads = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new TriSpreadPattern(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((TriSpreadPattern)enemy).computeAspectScale(primary);
            }
        };
        PoolFactory ringSpells = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingSpell(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((RingSpell)enemy).computeAspectScale(secondary);
            }
        };
        PoolFactory fanSpells = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new FanSpell(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((FanSpell)enemy).computeAspectScale(secondary);
            }
        };
        PoolFactory spreadSpells = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpreadSpell(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((SpreadSpell)enemy).computeAspectScale(primary);
            }
        };
        PoolFactory ringBursts = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingBurstPattern(boss.assets, boss);
            }

            @Override
            public final void reset(PatternEnemy enemy, int index) {
                ((RingBurstPattern)enemy).computeAspectScale(primary);
            }
        };
        // each labelled block sets up one wave, waits, then moves to the next phase
        this.initPanel();
        // label is a plain string on the shared emitter. The values 0, 4, 5 and 8 are set by more
        // than one block, so a label alone does not pick out a block.
        this.emitter.label = "0";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 350.0F, 100, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 180.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(triSpreads, 5, 50, 1, 0);
        // shape is a field of the shared emitter and is still set after this block. A block that
        // assigns no shape emits with whatever value it holds at that point.
        this.emitter.shape = new VerticalOffsetVector(this.assets, 50.0F);
        this.emitter.emitCurve(this.points.origin, this.points.offset);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "1";
        // anchor only names a preset point. The offset positions are new Vector2 objects built
        // from its a and b, so points.playerStart itself is never modified.
        Vector2 anchor = this.points.playerStart;
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 20.0F, 40, 40));
        // Two groups from the same burst pool. The first uses configureDelayed, which takes one
        // more argument, and is placed at a minus 70 and b plus 90; the second uses
        // configureImmediate at the anchor itself.
        this.emitter.configureDelayed(burstSpells, 5, 20, 1, 0, 0);
        this.emitter.emitAt(new Vector2(anchor.a - 70.0F, anchor.b + 90.0F));
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 20.0F, 40, 40));
        this.emitter.configureImmediate(burstSpells, 5, 20, 1, 0);
        this.emitter.emitAt(anchor);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "2";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(ringSpells, 1, 0, 1, 0);
        this.emitter.emitAt(this.points.rightEdge);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "3";
        // Same two-group layout as block 1, but it starts from bossStart, its hooks use 270 as the
        // angle argument, and the delayed group sits at b plus 20 instead of b plus 90.
        anchor = this.points.bossStart;
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 270.0F, 40, 40));
        this.emitter.configureDelayed(burstSpells, 5, 20, 1, 0, 0);
        this.emitter.emitAt(new Vector2(anchor.a - 70.0F, anchor.b + 20.0F));
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 270.0F, 40, 40));
        this.emitter.configureImmediate(burstSpells, 5, 20, 1, 0);
        this.emitter.emitAt(anchor);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "4";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(ringSpells, 1, 0, 1, 0);
        this.emitter.emitAt(this.points.bossStart);
        // Waits 200 instead of the usual 100 before the next block.
        this.waitFrames(200);
        this.nextPhase();
        // Repeats the first block labelled 0, except that the end hook's second argument is 0
        // instead of 180 and configureImmediate's third argument is 30 instead of 50.
        this.emitter.label = "0";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 350.0F, 100, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 0.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(triSpreads, 5, 30, 1, 0);
        this.emitter.shape = new VerticalOffsetVector(this.assets, 50.0F);
        this.emitter.emitCurve(this.points.origin, this.points.offset);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "5";
        anchor = this.points.leftEdge;
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 160.0F, 40, 40));
        // The last argument is 30 here, where the other configureDelayed calls pass 0. The second
        // group in this block starts at playerStart rather than at an offset.
        this.emitter.configureDelayed(spreadSpells, 5, 20, 1, 0, 30);
        this.emitter.emitAt(anchor);
        anchor = this.points.playerStart;
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 20.0F, 40, 40));
        this.emitter.configureImmediate(spreadSpells, 5, 20, 1, 0);
        this.emitter.emitAt(anchor);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "6";
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 270.0F, 40, 40));
        // currentEmitter is the same object as this.emitter. currentDifficulty receives three
        // candidates (45, 40 and 30), and its Integer result is unboxed into configureImmediate's
        // third argument.
        PatternEmitter currentEmitter = this.emitter;
        Integer longInterval = 45;
        Integer midInterval = 40;
        Integer shortInterval = 30;
        currentEmitter.configureImmediate(aimedSpells, 5, this.currentDifficulty(longInterval, midInterval, shortInterval).intValue(), 1, 0);
        // No shape is assigned in this block. The last one assigned earlier in this method is the
        // VerticalOffsetVector from the repeated block labelled 0.
        this.emitter.emitCurve(this.points.centerPoint, this.points.bossStart);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "7";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(fanSpells, 1, 0, 1, 0);
        this.emitter.emitAt(this.points.bossStart);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "8";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 350.0F, 50, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 240.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        // The third argument is 0 here, while block 6 uses the difficulty-picked 45, 40 or 30 for
        // the same pool.
        this.emitter.configureImmediate(aimedSpells, 5, 0, 1, 0);
        // Each of the three line blocks builds its own ChannelVector and CircleGenerator instead
        // of sharing one.
        this.emitter.shape = new ChannelVector(this.assets, new CircleGenerator(50.0F));
        this.emitter.emitLine(this.points.origin, this.points.offset);
        // longWait fills the first two candidates and 100 fills the third. The wait is therefore
        // 150 or 100, depending on which value currentDifficulty returns.
        Integer longWait = 150;
        this.waitFrames(this.currentDifficulty(longWait, longWait, 100).intValue());
        this.nextPhase();
        this.emitter.label = "9";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 350.0F, 50, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 300.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(aimedSpells, 5, 0, 1, 0);
        this.emitter.shape = new ChannelVector(this.assets, new CircleGenerator(50.0F));
        this.emitter.emitLine(this.points.origin, this.points.offset);
        // The third candidate here is shortInterval (30) from block 6, not 100 as in block 8, so
        // the wait is 150, 150 or 30.
        this.waitFrames(this.currentDifficulty(longWait, longWait, shortInterval).intValue());
        this.nextPhase();
        // Repeats block 8's setup exactly, but waits a fixed 100 instead of the difficulty-picked
        // value.
        this.emitter.label = "8";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 350.0F, 50, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 240.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(aimedSpells, 5, 0, 1, 0);
        this.emitter.shape = new ChannelVector(this.assets, new CircleGenerator(50.0F));
        this.emitter.emitLine(this.points.origin, this.points.offset);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "10";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(fanSpells, 1, 0, 1, 0);
        // Fan blocks differ only in where they emit: centerPoint here and in block 13, bossStart
        // in blocks 7 and 12. Block 13 also waits 200.
        this.emitter.emitAt(this.points.centerPoint);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "11";
        anchor = this.points.bossStart;
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 270.0F, 40, 40));
        this.emitter.configureDelayed(burstSpells, 5, 20, 1, 0, 0);
        this.emitter.emitAt(new Vector2(anchor.a - 70.0F, anchor.b + 20.0F));
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 270.0F, 40, 40));
        this.emitter.configureImmediate(burstSpells, 5, 20, 1, 0);
        this.emitter.emitAt(anchor);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "12";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(fanSpells, 1, 0, 1, 0);
        this.emitter.emitAt(this.points.bossStart);
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "13";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(fanSpells, 1, 0, 1, 0);
        this.emitter.emitAt(this.points.centerPoint);
        this.waitFrames(200);
        this.nextPhase();
        this.emitter.label = "5";
        // The start hook's second argument is 400 and the end hook's fourth is 200, where the
        // other ring and fan blocks use 300 and 60.
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 400.0F, 40, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 200, com.badlogic.gdx.math.Interpolation.e));
        this.emitter.configureImmediate(ringBursts, 1, 0, 1, 0);
        this.emitter.emitAt(this.points.rightEdge);
        // This is the only block that calls waitForClear, and it does so before the usual wait of
        // 100. Because the calls run in sequence, the next block cannot start until waitForClear
        // returns.
        this.waitForClear();
        this.waitFrames(100);
        this.nextPhase();
        this.emitter.label = "0";
        this.emitter.addStartHook(this.spawnHooks.startAtAngle(5.0F, 5.0F, 270.0F, 40, 40));
        // 20 bursts with 10 as the third argument, against 5 and 20 in earlier burst blocks. With
        // no shape assigned here, emitCurve uses the ChannelVector from the second block labelled
        // 8, the last one assigned in this method.
        this.emitter.configureImmediate(burstSpells, 20, 10, 1, 0);
        this.emitter.emitCurve(this.points.origin, this.points.offset);
        this.waitFrames(200);
        this.nextPhase();
        this.emitter.label = "4";
        this.emitter.addStartHook(this.spawnHooks.start(0.0F, 300.0F, 30, 40, com.badlogic.gdx.math.Interpolation.f));
        this.emitter.addEndHook(this.spawnHooks.end(5.0F, 270.0F, 60, 60, com.badlogic.gdx.math.Interpolation.e));
        // Two ring spells instead of one, emitted along the line from centerPoint to bossStart.
        this.emitter.configureImmediate(ringSpells, 2, 0, 1, 0);
        this.emitter.emitLine(this.points.centerPoint, this.points.bossStart);
        this.waitFrames(200);
        // Takes the place of nextPhase after the last wait, so no block follows this one.
        this.endPhases();
    }
}
