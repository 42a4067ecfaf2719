/*
 * Each time this task is applied to an actor, a fresh aimed shot is built from the shared params,
 * placed at that actor's world position, and handed to accept.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Fires one aimed shot from the actor it runs on.
 */
final class BossStage$69 extends UpdateTask {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;

    BossStage$69(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams params) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.params = params;
    }

    @Override
    public final void update(TransformActor parent) {
        AimedShot shot = new AimedShot(context, stage).apply(params);
        // No rotation is set here, unlike the boss-based shots, so the heading is left to the shot
        // and its params.
        shot.setPosition(parent.getWorldPosition());
        accept(shot);
    }
}
