/*
 * Runs when a bullet dispatches this task. Only the parent's world position at that moment is
 * read; its angle and motion play no part.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.bullet2.SpawnBullet;

/**
 * Puts a spawn marker where the dispatched bullet is.
 */
final class BossStage$116 extends PooledTask {
    private BossStage owner;
    private GameStage stage;
    private GameScreen context;
    private SpawnBullet.SpawnParams params;

    BossStage$116(BossStage owner, GameStage stage, GameScreen context, SpawnBullet.SpawnParams params) {
        this.owner = owner;
        this.stage = stage;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        // A fresh marker is built on every dispatch with the stored params, so each dispatching
        // bullet gets its own.
        SpawnBullet marker = new SpawnBullet(context, stage, params);
        marker.setPosition(parent.getWorldPosition());
        accept(marker);
    }
}
