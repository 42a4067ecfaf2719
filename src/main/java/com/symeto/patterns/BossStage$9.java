package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A ring of 24 shots, 15 degrees apart, turning 7 degrees per call.
 */
final class BossStage$9 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private float angle = 0.0F;

    BossStage$9(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams params) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.params = params;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 24; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(owner.getWorldPosition());
            shot.setRotationFromDegrees(angle + n * 15.0F);
            spawn(shot);
        }
        // Turns 7 degrees per call, so consecutive rings do not line up.
        angle += 7.0F;
    }
}
