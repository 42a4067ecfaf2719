/*
 * Pooled item whose init fires one burst shot from the source bullet, but only while the source
 * lies inside the target stage's screen bounds. The shot's angle is the source's rotation plus 90
 * plus a running offset. That offset grows by 4 on every call, whether or not a shot fires, so
 * repeated calls sweep the aim. Each shot runs one queued sequence of waits and movement and speed
 * tweens, then is handed to accept.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class AimedBurst extends PooledItem {
    @Override
    public final void init() {
        // An off-screen source spawns nothing, but the offset below still advances.
        if (this.target.spriteSet.screenBounds.contains(this.source.worldPosition)) {
            BurstShot burst = (new BurstShot(this.context, this.target)).activateIfMatch(this.style);
            burst.setPosition(this.source.worldPosition);
            // Example: rotation 30 with offset 8 gives 30 + 90 + 8 = 128.
            burst.setAngle(this.source.rotation.g() + 90.0F + this.angle);
            burst.beginSequence();
            // Steps between beginSequence and endSequence are queued in order, so the tweens start
            // only after this 100-frame wait.
            burst.waitFrames(100);
            burst.addAction(this.owner.actions.control.moveTween(burst, 0.0F, 250.0F, 100, Interpolation.d));
            burst.addAction(this.owner.actions.control.delayedSpeedTween(burst, 0.0F, 1.5F, AngleCache.ANGLE_90, 100, Interpolation.e, 100));
            burst.waitFrames(100);
            burst.addAction(this.owner.actions.control.setSpeed(burst, 1.5F, AngleCache.ANGLE_90));
            burst.endSequence();
            this.accept(burst);
        }

        // The offset never wraps at 360: three calls use 0, 4 and 8, and the fourth call starts at
        // 12.
        this.angle += 4.0F;
    }

    AimedBurst(BossStage owner, Bullet2 bl,
               BurstShot.BurstParams burstParams, GameStage gameStage,
               GameScreen gameScreen) {
        this.angle = 0.0F;
        this.owner = owner;
        this.target = gameStage;
        this.context = gameScreen;
        this.source = bl;
        this.style = burstParams;
    }

    private GameScreen context;
    private GameStage target;
    private float angle;
    private Bullet2 source;
    private BurstShot.BurstParams style;
    private BossStage owner;
}
