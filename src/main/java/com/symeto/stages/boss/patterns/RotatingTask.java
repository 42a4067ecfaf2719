/*
 * Each init call spawns count handle effects around the stage's position. Each one grows, resizes
 * to 200 or 250 depending on whether its index is even or odd, and after a 40-frame wait is
 * launched along its starting direction. A flash with a fixed palette is then accepted. index is
 * kept on the instance, so scheduling the same instance again rotates the whole ring.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.HandleEffect;

/**
 * Spawns a ring of handle effects of alternating length, with the ring's start angle advancing
 * by one degree per call, then spawns a flash on the stage.
 */
final class RotatingTask extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private BurstShot.BurstParams laserA;
    private BurstShot.BurstParams laserB;
    private int count = 50;
    /**
     * Count of completed init calls. It is added in degrees to the start angle and never reset, so
     * after 360 calls the offset has gone a full turn.
     */
    private int index = 0;

    RotatingTask(BossStage stage, GameScreen screen, GameStage gameStage, BurstShot.BurstParams laserA, BurstShot.BurstParams laserB) {
        super();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.laserA = laserA;
        this.laserB = laserB;
    }

    @Override
    public final void init() {
        float angle = 270.0F + (float) this.index;

        for (int laserIndex = 0; laserIndex < this.count; ++laserIndex) {
            boolean even = laserIndex % 2 == 0;
            final HandleEffect laser = new HandleEffect(this.screen, this.gameStage, this.laserA, this.laserB);
            laser.setPosition(this.stage.worldPosition);
            laser.setDirection(angle);
            laser.growTo(200.0F, 15);
            laser.setScale(0.5F);
            laser.addAction(this.stage.actions.motions.drift(laser, 0.1F, AngleCache.ANGLE_90));
            laser.addAction(this.stage.actions.motions.resize(laser, 0.0F, even ? 200.0F : 250.0F, 30, Interpolation.k_2));
            laser.beginSequence();
            laser.waitFrames(40);
            // launchAlong receives the angle as it stands in this iteration. With 50 handles and
            // index 0, the handles launch along 270, 277.2, 284.4 and so on.
            laser.addAction(this.stage.scheduled.motions.launchAlong(laser, 0.0F, 3.0F, angle, 30, Interpolation.a));
            laser.endSequence();
            this.accept(laser);
            angle += 360.0F / (float) this.count;
        }

        this.accept(this.screen.titleMenu.effects.burstFlash.spawn(this.screen, this.gameStage, this.stage, ColorScheme.PALETTE_T.glow, this.screen.loader.effectAssets.flashes.primary));
        ++this.index;
    }
}
