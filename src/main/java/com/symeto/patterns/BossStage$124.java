/*
 * Pooled item whose init spawns 30 ring effects at the owner's world position. Each ring is
 * obtained from the screen's resultScreen and configured with the shared options. Each gets a
 * speed tween built from the values 10 and 1 with a 60-frame argument, and is then passed to
 * accept.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossStage$124 extends PooledItem {
    @Override
    public final void init() {
        // Angles start at 270 and step by 12, giving 270, 282, … up to 618. Thirty steps of 12
        // span 360, so the rings close a full circle.
        float angle = 270.0F;
        for(int angledelta = 0; angledelta < 30; ++angledelta) {
            RingEffect ring = this.screen.resultScreen.obtain(this.screen, this.stage).applyOptions(this.options);
            ring.setPosition(this.owner.worldPosition);
            ring.setAngle(angle);
            ring.addAction(this.owner.stageActions.movement.speedTween(ring, 10.0F, 1.0F, AngleCache.ANGLE_90, 60, Interpolation.a));
            this.accept(ring);
            angle += 12.0F;
        }
    }

    BossStage$124(BossStage owner, GameScreen screen,
                 GameStage stage, RingEffect.Options options) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.options = options;
    }

    private GameScreen screen;
    private GameStage stage;
    private RingEffect.Options options;
    private BossStage owner;
}
