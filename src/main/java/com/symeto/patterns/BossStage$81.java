/*
 * Each update builds one AimedShot from the shared params, sets it at the parent actor's world
 * position with a fixed 270-degree heading, and passes it to accept; the parent's own rotation is
 * never read.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Leaves a small shot in the card's color where the actor is.
 */
final class BossStage$81 extends UpdateTask {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private ColorScheme color;
    /**
     * Built once per task and filled in the constructor, so every shot from this task gets the
     * same speed, color and sprite.
     */
    private AimedShot.AimedParams params = new AimedShot.AimedParams();

    BossStage$81(BossStage owner, GameScreen context, GameStage stage, ColorScheme color) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.color = color;
        params.speed = 1.0F;
        params.color = color.color;
        params.sprite = com.symeto.GameConstants.SMALL_BULLET;
        params.aimed = false;
    }

    @Override
    public final void update(TransformActor parent) {
        AimedShot shot = new AimedShot(context, stage).apply(params);
        shot.setPosition(parent.getWorldPosition());
        shot.setRotationFromDegrees(270.0F);
        accept(shot);
    }
}
