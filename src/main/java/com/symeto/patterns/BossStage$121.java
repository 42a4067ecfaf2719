/*
 * On each dispatch, spawns a fixed ring of twelve bursts at the parent's world position. The ring
 * never turns, since nothing carries over between dispatches and the parent's angle is not read.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/**
 * Twelve small bursts from the dispatched bullet, the two colors in turn.
 */
final class BossStage$121 extends PooledTask {
    private BossStage owner;
    private GameStage stage;
    private GameScreen context;
    private BurstShot.BurstParams first;
    private BurstShot.BurstParams second;
    private ColorScheme color;

    BossStage$121(BossStage owner, GameStage stage, GameScreen context, BurstShot.BurstParams first, BurstShot.BurstParams second, ColorScheme color) {
        this.owner = owner;
        this.stage = stage;
        this.context = context;
        this.first = first;
        this.second = second;
        this.color = color;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        for (int n = 0; n < 12; n++) {
            // Even n takes first and odd n takes second: six of each, and neighbours are always
            // different.
            BurstShot shot = new BurstShot(context, stage).apply(n % 2 == 0 ? first : second);
            shot.setPosition(parent.getWorldPosition());
            // 30-degree steps give 0, 30, ..., 330, so the bursts using first sit at 0, 60, ...,
            // 300 and those using second sit between them.
            shot.setRotationFromDegrees(n * 30.0F);
            accept(shot);
        }
    }
}
