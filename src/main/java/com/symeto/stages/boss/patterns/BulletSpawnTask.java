/*
 * Reacts to each bullet it is dispatched with by placing a SpawnBullet, built from the shared
 * params, at that bullet's world position and rotation. The new object is passed to accept.
 * Bullets outside the game stage's sprite-set bounds produce nothing.
 */
package com.symeto.stages.boss.patterns;


import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.SpawnBullet;

/**
 * Spawns a SpawnBullet at the position and rotation of each bullet that is inside the stage bounds.
 */
final class BulletSpawnTask extends PooledTask {
    private BossStage stage;
    private GameStage gameStage;
    private GameScreen screen;
    private SpawnBullet.SpawnParams params;

    BulletSpawnTask(BossStage stage, GameStage gameStage, GameScreen screen, SpawnBullet.SpawnParams params) {
        super();
        this.stage = stage;
        this.gameStage = gameStage;
        this.screen = screen;
        this.params = params;
    }

    @Override
    public final void dispatch(Bullet2 bullet) {
        // The test uses the incoming bullet's world position, so a bullet outside the bounds
        // returns before any SpawnBullet is constructed.
        if (!this.gameStage.spriteSet.bounds.contains(bullet.worldPosition)) {
            return;
        }

        SpawnBullet spawnEffect = new SpawnBullet(screen, gameStage, params);
        spawnEffect.setPosition(bullet.worldPosition);
        spawnEffect.setRotation(bullet.worldRotation);
        this.accept(spawnEffect);
    }
}
