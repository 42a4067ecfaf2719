/*
 * dispatch builds three AimedShots from one shared parameter set, starts them at the parent
 * bullet's world position, gives each its own heading and passes each to accept.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Three aimed orange shots from the dispatched bullet, 15 degrees apart.
 */
final class BossStage$131 extends PooledTask {
    private BossStage owner;
    private AimedShot.AimedParams params;
    private GameScreen context;
    private GameStage stage;
    private ColorScheme color;

    BossStage$131(BossStage owner, AimedShot.AimedParams params, GameScreen context, GameStage stage, ColorScheme color) {
        this.owner = owner;
        this.params = params;
        this.context = context;
        this.stage = stage;
        this.color = color;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        for (int n = 0; n < 3; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(parent.getWorldPosition());
            // (n - 1) gives -1, 0 and 1, so the headings are -15, 0 and 15, centred on 0.
            shot.setRotationFromDegrees((n - 1) * 15.0F);
            accept(shot);
        }
    }
}
