/*
 * dispatch builds two AimedShots from one shared parameter set at the parent bullet's world
 * position. It turns one each way and passes both to accept.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Splits the dispatched shot into two aimed shots 40 degrees apart.
 */
final class BossStage$134 extends PooledTask {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private ColorScheme color;

    BossStage$134(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams params, ColorScheme color) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.params = params;
        this.color = color;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        for (int n = 0; n < 2; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(parent.getWorldPosition());
            // n 0 gets -20 and n 1 gets 20, so the pair is centred on 0 and 40 degrees apart.
            shot.setRotationFromDegrees(n == 0 ? -20.0F : 20.0F);
            accept(shot);
        }
    }
}
