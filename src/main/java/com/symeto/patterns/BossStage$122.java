/*
 * On dispatch, spawns one shot at the parent's world position with rotation 0 and attaches the
 * filler task to it, so filler runs off this new shot rather than the parent.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * One delayed shot from the dispatched bullet; it scatters the filler when it moves.
 */
final class BossStage$122 extends PooledTask {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private PooledTask filler;

    BossStage$122(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams params, PooledTask filler) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.params = params;
        this.filler = filler;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        // A new shot is built on every dispatch, so each dispatching parent gets its own shot and
        // its own attachment of filler.
        AimedShot shot = new AimedShot(context, stage).apply(params);
        shot.setPosition(parent.getWorldPosition());
        shot.setRotationFromDegrees(0.0F);
        shot.addAction(owner.actions.patterns.attach(shot, filler));
        accept(shot);
    }
}
