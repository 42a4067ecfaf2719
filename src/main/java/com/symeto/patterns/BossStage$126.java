/*
 * Each init spawns thirty-six bursts around the owner's world position, alternating light and dark
 * params. The angle field carries over between inits of the same instance.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/**
 * Thirty-six teal shots, light and dark in turn; the ring turns 3 degrees per call.
 */
final class BossStage$126 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private BurstShot.BurstParams light;
    private BurstShot.BurstParams dark;
    private float angle = 270.0F;

    BossStage$126(BossStage owner, GameScreen context, GameStage stage, BurstShot.BurstParams light, BurstShot.BurstParams dark) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.light = light;
        this.dark = dark;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 36; n++) {
            BurstShot shot = new BurstShot(context, stage).apply(n % 2 == 0 ? light : dark);
            shot.setPosition(owner.getWorldPosition());
            // 10-degree steps cover the circle; the first call starts at 270, so its bursts sit at
            // 270, 280, ..., 620.
            shot.setRotationFromDegrees(angle + n * 10.0F);
            spawn(shot);
        }
        // After ten inits angle is up 30, three steps, so the ring lines up again with light and
        // dark swapped. After twenty inits it matches fully.
        angle += 3.0F;
    }
}
