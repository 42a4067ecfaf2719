/*
 * Fires a scattered spray from the boss in nine arms 40 degrees apart, starting at the aim angle
 * from gameSession. Each arm gets 80 aimed shots and 20 ring effects, each with a random heading
 * within 12 degrees of the arm and changeSpeed from a random 5 to 15 to a random 1 to 8 over 10 to
 * 15 frames. One flash with the boss shot sound follows; all random values come from
 * scene.inputHandler.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;

final class BossStage$1ScatterBurst extends PooledItem {
    private BossStage owner;
    private GameScreen scene;
    private GameStage origin;
    private ColorScheme mode;
    private AimedShot.AimedParams bulletStyle;
    private RingEffect.Options styleB;

    BossStage$1ScatterBurst(final BossStage owner, final ColorScheme mode, final AimedShot.AimedParams aimedParams, final RingEffect.Options styleB, final GameScreen scene, final GameStage origin) {
        this.owner = owner;
        this.scene = scene;
        this.origin = origin;
        this.mode = mode;
        this.bulletStyle = aimedParams;
        this.styleB = styleB;
    }

    @Override
    public final void init() {
        // Read once, so all nine arms keep fixed offsets from where the aim stood when init ran.
        float baseAngle = this.scene.gameSession.aimAngle(this.owner);
        for (int i = 0; i < 9; ++i) {
            for (int j = 0; j < 80; ++j) {
                final float startSpeed = this.scene.inputHandler.randomFloat(5.0f, 15.0f);
                final float endSpeed = this.scene.inputHandler.randomFloat(1.0f, 8.0f);
                final int frames = this.scene.inputHandler.randomInt(10, 15);
                final AimedShot shot = new AimedShot(this.scene, this.origin).withParams(this.bulletStyle);
                shot.addAction(this.owner.spawnRegistry.movement.changeSpeed(shot, startSpeed, endSpeed, AngleCache.ANGLE_90, frames, Interpolation.d));
                shot.setPosition(this.owner.worldPosition);
                shot.setRotationFromDegrees(this.scene.inputHandler.randomFloat(-12.0f, 12.0f) + baseAngle);
                this.accept(shot);
            }
            // Rings use the same random ranges as the shots: 720 shots and 180 rings over the nine
            // arms.
            for (int k = 0; k < 20; ++k) {
                final float startSpeed = this.scene.inputHandler.randomFloat(5.0f, 15.0f);
                final float endSpeed = this.scene.inputHandler.randomFloat(1.0f, 8.0f);
                final int frames = this.scene.inputHandler.randomInt(10, 15);
                final RingEffect ring = new RingEffect(this.scene, this.origin).activateIfMatch(this.styleB);
                ring.addAction(this.owner.spawnRegistry.movement.changeSpeed(ring, startSpeed, endSpeed, AngleCache.ANGLE_90, frames, Interpolation.d));
                ring.setPosition(this.owner.worldPosition);
                ring.setRotationFromDegrees(this.scene.inputHandler.randomFloat(-12.0f, 12.0f) + baseAngle);
                this.accept(ring);
            }
            // 9 arms of 40 degrees cover the full circle.
            baseAngle += 40.0f;
        }
        this.accept(this.scene.titleMenu.effects.spawnFlash.create(this.scene, this.origin, this.owner, this.mode.glow, this.scene.loader.sounds.shots.bossShot));
    }
}
