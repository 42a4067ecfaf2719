/*
 * On init, 30 shots are spawned from the boss 12 degrees apart, a full circle starting at the
 * stored angle. The params used and the turn direction both follow flip.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/**
 * A ring of 30 rice shots; calls alternate the two colors and the turning direction.
 */
final class BossStage$78 extends PooledItem {
    private BossStage owner;
    private BurstShot.BurstParams first;
    private BurstShot.BurstParams second;
    private GameScreen context;
    private GameStage stage;
    private float angle = 270.0F;
    private boolean flip = true;

    BossStage$78(BossStage owner, BurstShot.BurstParams first, BurstShot.BurstParams second, GameScreen context, GameStage stage) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.context = context;
        this.stage = stage;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 30; n++) {
            BurstShot shot = new BurstShot(context, stage).apply(flip ? first : second);
            shot.setPosition(owner.getWorldPosition());
            shot.setRotationFromDegrees(angle + n * 12.0F);
            spawn(shot);
        }
        // First moves the angle +5 and second moves it -5, so the start swings 270, 275, 270, 275
        // instead of drifting.
        angle += flip ? 5.0F : -5.0F;
        flip = !flip;
    }
}
