/*
 * Builds one boss volley: 30 rows of five pooled aimed shots stepping 12 degrees per row around
 * the full circle, then a spinning ring burst and a flash with the boss shot sound, all handed to
 * accept. Each init flips alt, so back-to-back volleys mirror the row direction and the ring's
 * spin, and use different speed sets.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.bullet2.ShotBullet;

final class BossStage$154 extends PooledItem {
    private BossStage owner;
    private GameScreen scene;
    private GameStage origin;
    private AimedShot.AimedParams item;
    private ColorScheme mode;
    /**
     * Starts true, so the first volley uses direction -1 and the faster speed set; it is toggled
     * once per init.
     */
    private boolean alt = true;
    private int count = 5;

    BossStage$154(final BossStage owner, final GameScreen scene, final GameStage origin, final AimedShot.AimedParams spec, final ColorScheme mode) {
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.item = spec;
        this.mode = mode;
    }

    @Override
    public final void init() {
        int sign;
        if (this.alt) {
            sign = -1;
        }
        else {
            sign = 1;
        }
        // Captured before alt flips at the end of init, so the ring's spin below matches this
        // volley's rows.
        int direction = sign;
        float baseAngle = 270.0f;
        for (int row = 0; row < 30; ++row) {
            for (int j = 0; j < this.count; ++j) {
                // With alt true, row 0 gives angles 270, 269, 268, 267, 266; each later row adds
                // 12, and 30 rows of 12 cover 360 degrees.
                final float angle = j * direction + baseAngle;
                float speed;
                if (this.alt) {
                    // alt true gives 10, 9, 8, 7, 6 for j = 0..4; otherwise 7.5 down to 3.5.
                    speed = this.count + 5 - j;
                }
                else {
                    speed = this.count + 2.5f - j;
                }
                final AimedShot shot = this.scene.charSelect.obtain(this.scene, this.origin).withParams(this.item);
                shot.setPosition(this.owner.worldPosition);
                shot.setRotationFromDegrees(angle);
                shot.addAction(this.owner.spawnRegistry.movement.changeSpeed(shot, speed, j * 0.3f + 1.5f, AngleCache.ANGLE_90, 60, Interpolation.a));
                shot.beginSequence();
                // Later shots in a row wait longer before scaling: 100 frames for j = 0, up to 140
                // for j = 4.
                shot.waitFrames(j * 10 + 100);
                shot.addAction(this.owner.spriteFactory.scaling.scaleTo(shot, 15.0f, 30, Interpolation.f));
                shot.endSequence();
                this.accept(shot);
            }
            baseAngle += 12.0f;
        }
        this.alt = !this.alt;
        final ShotBullet burst = new ShotBullet(this.scene, this.origin, this.scene.loader.sequences.ring, this.mode, 0.5f, true);
        burst.spiralBurst(100.0f, 20, Interpolation.s);
        burst.setPosition(this.owner.worldPosition);
        burst.addAction(this.owner.spawnRegistry.movement.spin(burst, direction * 5, 0));
        burst.radialBurst(30, 30, Interpolation.a);
        this.accept(burst);
        this.accept(this.scene.titleMenu.effects.spawnFlash.create(this.scene, this.origin, this.owner, this.mode.glow, this.scene.loader.sounds.shots.bossShot));
    }
}
