package com.symeto.pattern3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Fires {@code count} small unaimed shots in random directions from the actor it runs on.
 */
public final class RandomBurst extends UpdateTask {
    private final GameScreen context;
    private final GameStage stage;
    private final int count;
    private final AimedShot.AimedParams params = new AimedShot.AimedParams();

    public RandomBurst(GameScreen context, GameStage stage, int count) {
        this.context = context;
        this.stage = stage;
        this.count = count;
        params.speed = 4.0F;
        params.sprite = GameConstants.SMALL_BULLET;
        params.aimed = false;
    }

    @Override
    public final void update(TransformActor parent) {
        // The shots take the actor's tint, read on each update.
        params.color = parent.getTintColor();
        for (int i = 0; i < count; i++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(parent.getWorldPosition());
            shot.setRotationFromDegrees(context.random.nextFloat(0.0F, 360.0F));
            accept(shot);
        }
    }
}
