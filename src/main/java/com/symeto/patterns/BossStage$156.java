/*
 * Builds one boss volley of pooled burst shots in 26 evenly spaced groups, where group size and
 * spread grow with a step counter that cycles 0 to 6 across calls. Parameter sets alternate group
 * by group; each shot spins, waits 120 frames, then changes speed, and a flash with the boss shot
 * sound closes the volley.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class BossStage$156 extends PooledItem {
    private BossStage owner;
    private GameScreen scene;
    private GameStage origin;
    private BurstShot.BurstParams item;
    private BurstShot.BurstParams spec;
    /**
     * Drives shot count, arms per group, spread, spin amount and the late speed value.
     */
    private int step = 0;

    BossStage$156(final BossStage owner, final GameScreen scene, final GameStage origin, final BurstShot.BurstParams params, final BurstShot.BurstParams burstParams) {
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.item = params;
        this.spec = burstParams;
    }

    @Override
    public final void init() {
        // Example: step 2 gives 78 shots in 26 groups of 3.
        final int total = (this.step + 1) * 26;
        final int arms = this.step + 1;
        float baseAngle = 270.0f;
        for (int i = 0; i < total; ++i) {
            final int arm = i % arms;
            // i / arms counts groups, so params alternate between item and spec per group, not per
            // shot; style also picks speed 1.0 or 1.5.
            final int parity = i / (this.step + 1) % 2;
            final float spread = Interpolation.e.apply(0.0f, 11.868132f, this.step / 6.0f);
            final BurstShot pooled = this.scene.settingsMenu.obtain(this.scene, this.origin);
            final int style = parity % 2;
            BurstShot.BurstParams params;
            if (style == 0) {
                params = this.item;
            }
            else {
                params = this.spec;
            }
            final BurstShot shot = pooled.withParams(params);
            shot.setPosition(this.owner.worldPosition);
            shot.setRotationFromDegrees(GameUtils.spreadPosition(arms, arm, spread, baseAngle, false, Interpolation.a));
            shot.addAction(this.owner.spawnRegistry.movement.spinEased(shot, 0.0f, this.step * 20 + 10, 30, Interpolation.f));
            shot.addAction(this.owner.spawnRegistry.movement.setSpeed(shot, style * 0.5f + 1.0f, AngleCache.ANGLE_90));
            shot.beginSequence();
            shot.waitFrames(120);
            // Passes 3.5 at step 0 down to 0.5 at step 6.
            shot.addAction(this.owner.spriteFactory.motion.changeSpeed(shot, 0.0f, (7 - this.step) * 0.5f, AngleCache.ANGLE_90, 60, Interpolation.a));
            shot.endSequence();
            this.accept(shot);
            if (arm == arms - 1) {
                // Advances only after a group's last arm; 26 steps of 13.846154 come to about 360
                // degrees.
                baseAngle += 13.846154f;
            }
        }
        // Pre-increment then modulo: step 6 becomes 0, restarting the cycle.
        this.step = ++this.step % 7;
        this.accept(this.scene.titleMenu.effects.spawnFlash.create(this.scene, this.origin, this.owner, ColorScheme.PALETTE_T.glow, this.scene.loader.sounds.shots.bossShot));
    }
}
