/*
 * dispatch builds twelve RingEffects at the parent bullet's world position, one every 30 degrees.
 * Each one is passed to accept.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.RingEffect;

/**
 * Twelve rice shots around the dispatched bullet, from the ring and its copy in turn.
 */
final class BossStage$132 extends PooledTask {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private RingEffect.Options options;
    private RingEffect.Options copy;

    BossStage$132(BossStage owner, GameScreen context, GameStage stage, RingEffect.Options options, RingEffect.Options copy) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.options = options;
        this.copy = copy;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        for (int n = 0; n < 12; n++) {
            // Even n use options and odd n use copy, so the two option sets alternate around the
            // circle, six each.
            RingEffect rice = new RingEffect(context, stage).apply(n % 2 == 0 ? options : copy);
            rice.setPosition(parent.getWorldPosition());
            // 12 × 30 = 360; n from 0 to 11 gives 0, 30, …, 330.
            rice.setRotationFromDegrees(n * 30.0F);
            accept(rice);
        }
    }
}
