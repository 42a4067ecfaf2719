/*
 * Handles each in-bounds bullet it is dispatched with by firing two BurstShots from that bullet's
 * position. They are configured from laserA and laserB and angled symmetrically around the
 * bullet's rotation, and a cross flash is spawned on the bullet. Both shots get identical
 * acceleration, so they differ only in params and facing. The flash is accepted before the two
 * shots.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

/**
 * For each bullet inside the stage bounds, fires two burst shots to either side of its rotation
 * (plus and minus 120 degrees) and spawns a flash on the bullet.
 */
final class DualLaserTask extends PooledTask {
    private BossStage stage;
    private GameStage gameStage;
    private GameScreen screen;
    private BurstShot.BurstParams laserA;
    private BurstShot.BurstParams laserB;
    private ColorScheme colors;

    DualLaserTask(
        BossStage stage,
        GameStage gameStage,
        GameScreen screen,
        BurstShot.BurstParams laserA,
        BurstShot.BurstParams laserB,
        ColorScheme colors
    ) {
        super();
        this.stage = stage;
        this.gameStage = gameStage;
        this.screen = screen;
        this.laserA = laserA;
        this.laserB = laserB;
        this.colors = colors;
    }

    @Override
    public final void dispatch(Bullet2 bullet) {
        // Out-of-bounds bullets return before obtain is called for either shot.
        if (!this.gameStage.spriteSet.bounds.contains(bullet.worldPosition)) {
            return;
        }

        BurstShot leftLaser = this.screen.settingsMenu.obtain(this.screen, this.gameStage).configure(this.laserA);
        leftLaser.setPosition(bullet.worldPosition);
        // 90 + 30 sets the left shot 120 degrees off the bullet's rotation. For a bullet at 0
        // degrees, this shot faces 120 and the right shot below faces -120.
        leftLaser.setFacing(bullet.worldRotation.getDegrees() + 90.0F + 30.0F);
        leftLaser.addAction(this.stage.actions.motions.accelerate(leftLaser, 3.0F, 1.0F, AngleCache.ANGLE_90, 10, Interpolation.a));
        BurstShot rightLaser = this.screen.settingsMenu.obtain(this.screen, this.gameStage).configure(this.laserB);
        rightLaser.setPosition(bullet.worldPosition);
        rightLaser.setFacing(bullet.worldRotation.getDegrees() - 90.0F - 30.0F);
        rightLaser.addAction(this.stage.actions.motions.accelerate(rightLaser, 3.0F, 1.0F, AngleCache.ANGLE_90, 10, Interpolation.a));
        this.accept(this.screen.titleMenu.effects.crossFlash.spawn(this.screen, this.gameStage, bullet, this.colors.glow, this.screen.loader.effectAssets.flashes.secondary));
        this.accept(leftLaser);
        this.accept(rightLaser);
    }
}
