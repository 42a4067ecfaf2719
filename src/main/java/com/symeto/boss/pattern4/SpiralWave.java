package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Each init drops a pair of columns from above the stage, one counted from each edge, and the
 * pairs move inward over halfCount calls. Each column wobbles sideways, leaves trails and keeps
 * spawning split shots.
 */
final class SpiralWave extends PooledItem {
    final PetalStage owner;
    final GameStage stage;
    final GameScreen screen;
    private AimedParams aimed;
    int halfCount;
    /** The number of waves a run of this pattern sends: one per column pair, as halfCount. */
    int waveCount;

    private int step;
    private int rowCount = 85;

    private int count;
    final AimedParams aimedA;
    final AimedParams aimedB;
    final BurstParams burst;
    private float columnWidth;
    private boolean leftFirst;

    SpiralWave(PetalStage owner, GameStage stage, GameScreen screen, AimedParams aimed, AimedParams aimedA, AimedParams aimedB, BurstParams burst) {
        this.owner = owner;
        this.stage = stage;
        this.screen = screen;
        this.aimed = aimed;
        this.aimedA = aimedA;
        this.aimedB = aimedB;
        this.burst = burst;

        // With width 540: count = ceil(540 / 85) = 7, halfCount = 4 and columnWidth is about 77.1.
        // The width must be positive, or halfCount is 0 and the step wrap divides by zero.
        count = (int) Math.ceil(stage.bounds.width / rowCount);
        halfCount = count / 2 + count % 2;
        waveCount = halfCount;
        columnWidth = stage.bounds.width / count;
        step = 0;
        leftFirst = true;
    }

    @Override
    public final void init() {
        // Chosen once per sweep, so every pair in a sweep shares the same starting parity.
        if (step == 0) this.leftFirst = screen.inputHandler.choose(true, false);
        for (int i = 0; i < 2; ++i) {
            // With an odd column count the middle column is only spawned once
            if (step != halfCount - 1 || count % 2 != 1 || i != 1) {
                AimedShot aimedShot = owner.petalPool.obtain().setup(aimed);
                aimedShot.setAngleMode(AngleCache.ANGLE_270);
                aimedShot.renderLayer = GameConstants.TOP_LAYER;
                aimedShot.addAction(owner.bulletActions.motion.setSpeed(aimedShot, 9f, AngleCache.ANGLE_90));
                aimedShot.setMargin(200f, 4);
                if (i == 0) {
                    // Column centres lie half a column plus step * columnWidth in from each edge,
                    // 50 beyond half the stage height.
                    aimedShot.setLocation(-stage.bounds.width / 2f + columnWidth / 2f + step * columnWidth,
                            stage.bounds.height / 2f + 50f);
                } else
                    aimedShot.setLocation(stage.bounds.width / 2f - columnWidth / 2f - step * columnWidth,
                            stage.bounds.height / 2f + 50f);
                int dir = screen.inputHandler.choose(1, -1);
                float range = screen.inputHandler.nextFloat(10f, 40f);
                int time = screen.inputHandler.nextInt(10, 20);

                aimedShot.beginLoop();
                // The four shifts (+r, -r, -r, +r) cancel, so each loop of 4 * time frames ends
                // back on the column centre.
                aimedShot.addAction(owner.effectActions.movement.shift(aimedShot, dir * range, 0f, time, Interpolation.f));
                aimedShot.waitFrames(time);
                aimedShot.addAction(owner.effectActions.movement.shift(aimedShot, -dir * range, 0f, time, Interpolation.e));
                aimedShot.waitFrames(time);
                aimedShot.addAction(owner.effectActions.movement.shift(aimedShot, -dir * range, 0f, time, Interpolation.f));
                aimedShot.waitFrames(time);
                aimedShot.addAction(owner.effectActions.movement.shift(aimedShot, dir * range, 0f, time, Interpolation.e));
                aimedShot.waitFrames(time);
                aimedShot.endLoop();
                final SpiralWave self = this;
                PooledItem waitCall = new PooledItem() {
                    @Override
                    public final void init() {
                        if (aimedShot.isRemoved()) return;
                        // Trail shots appear only while the column is inside the field area.
                        if (self.stage.field.area.contains(aimedShot.position)) {
                            AimedShot followShot = self.owner.petalPool.obtain().setup(self.aimedA);
                            followShot.setPosition(aimedShot.position);
                            followShot.beginSequence();
                            followShot.waitFrames(120);
                            followShot.addAction(self.owner.effectActions.sizing.resizeTo(followShot, 0f, 20, Interpolation.e));
                            followShot.waitFrames(20);
                            followShot.addAction(self.owner.effectActions.tasks.remove(followShot));
                            followShot.endSequence();
                            accept(followShot);
                            accept(self.screen.titleMenu.effects.spawnFlash.play(self.screen, self.stage, followShot, self.aimedA.color, self.screen.loader.sounds.shots.light));
                        }
                    }
                };
                aimedShot.addAction(owner.bulletActions.scheduler.repeat(waitCall, 4, 0));
                // Column index counted from the left, so the parity check alternates across
                // neighbouring columns on both halves.
                int order = i == 0 ? step : count - 1 - step;
                PooledItem splitCall = new PooledItem() {
                    @Override
                    public final void init() {
                        if (aimedShot.isRemoved()) return;
                        if (self.stage.field.area.contains(aimedShot.position)) {
                            Bullet2 unit = self.screen.scoreBoard.create(self.screen, self.stage);
                            unit.addAction(self.owner.bulletActions.motion.spin(unit, 2f, 0));
                            unit.setScale(0f);
                            unit.beginLoop();
                            unit.addAction(self.owner.effectActions.movement.scaleTo(unit, 0.4f, 60, Interpolation.d));
                            unit.waitFrames(60);
                            unit.addAction(self.owner.effectActions.movement.scaleTo(unit, 0, 60, Interpolation.d));
                            unit.waitFrames(60);
                            unit.endLoopRepeat(1);

                            AimedShot aS = self.owner.makeAimedShot(self.aimedB, self.burst, unit);
                            aS.setPosition(aimedShot.position);
                            aS.beginSequence();
                            // Each split shot is held for 120 frames before release.
                            aS.waitFrames(120);
                            aS.addAction(self.owner.effectActions.movement.release(aS));
                            aS.endSequence();
                            accept(aS);
                            accept(self.screen.titleMenu.effects.spawnFlash.play(self.screen, self.stage, aS, self.aimedB.color, self.screen.loader.sounds.shots.light));
                        }
                    }
                };
                // Alternate columns start splitting at once or after a short delay
                if ((order % 2 == 0 && leftFirst) || (order % 2 == 1 && !leftFirst))
                    aimedShot.addAction(owner.bulletActions.scheduler.repeat(splitCall, 40, 0));
                else {
                    aimedShot.beginSequence();
                    aimedShot.waitFrames(20);
                    // Delays this column's splitting by 20 frames before runEvery takes over with
                    // period 40.
                    aimedShot.addAction(owner.effectActions.tasks.runEvery(splitCall, 40));
                    aimedShot.endSequence();
                }
                accept(aimedShot);
            }
        }

        step = (step + 1) % halfCount;
    }
}
