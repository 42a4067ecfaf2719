/*
 * Each init call fires 30 ring effects from the stage in three waves. Each wave's base angle comes
 * from GameUtils.spreadPosition, and within a wave the rings fan out one degree apart in the
 * current turning direction. The cycler, angle and direction are kept on the instance, so
 * successive calls build a spiral. The spiral restarts at 90 degrees whenever the cycler reports
 * its first step.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

/**
 * Fires three waves of 10 ring effects per call; the base angle advances by 36 degrees each call
 * and the turning direction is chosen anew at the start of every 10-call cycle.
 */
final class SpiralTask extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private RingEffect.Options options;
    private Cycler cycler = new Cycler(10);
    private float angle = 90.0F;
    private float direction = 1.0F;

    SpiralTask(BossStage stage, GameScreen screen, GameStage gameStage, RingEffect.Options options) {
        super();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.options = options;
    }

    @Override
    public final void init() {
        if (this.cycler.isFirst()) {
            this.angle = 90.0F;
            // direction is -1 when the cycler reports an even cycle and +1 otherwise. It holds for
            // the rest of the cycle.
            this.direction = this.cycler.isEvenCycle() ? -1.0F : 1.0F;
        }

        for (int wave = 0; wave < 3; ++wave) {
            float baseAngle = GameUtils.spreadPosition(10, wave, 30.0F, this.angle, this.cycler.isEvenCycle(), Interpolation.a);

            for (int ringIndex = 0; ringIndex < 10; ++ringIndex) {
                RingEffect ring = (new RingEffect(this.screen, this.gameStage)).activateIfMatch(this.options);
                ring.setPosition(this.stage.worldPosition);
                ring.setDirection(baseAngle + this.direction * 1.0F * (float) ringIndex);
                // ringIndex / 9 maps rings 0 to 9 onto 0 to 1 as the interpolation input between 7
                // and 2. The wave number is added on top, so later waves are faster.
                float speed = (float) wave + Interpolation.a.apply(7.0F, 2.0F, (float) ringIndex / 9.0F);
                ring.addAction(this.stage.actions.motions.accelerate(ring, speed, 2.0F, AngleCache.ANGLE_90, 200, Interpolation.a));
                this.accept(ring);
            }
        }

        // With direction +1 the angle goes 90, 126, 162 and onward over the calls of a cycle. Ten
        // steps of 36 make a full turn before the reset.
        this.angle += this.direction * 36.0F;
        this.cycler.advance();
    }
}
