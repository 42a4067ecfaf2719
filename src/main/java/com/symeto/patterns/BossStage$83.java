/*
 * Each init spawns a full ring of twelve AimedShots at the owner's world position and attaches a
 * pattern task to each through owner.actions.patterns.attach. The active flag picks the sprite and
 * task for the whole ring, and the ready flag decides whether the start angle turns for the next
 * init.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Twelve large shots around the boss. The flags pick the sprite and the task each shot carries.
 */
final class BossStage$83 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private BooleanState active;
    private BooleanState ready;
    private AimedShot.AimedParams params;
    private UpdateTask spray;
    private UpdateTask trail;
    private int mediumSprite;
    private int smallSprite;
    private float angle = 270.0F;

    BossStage$83(BossStage owner, GameScreen context, GameStage stage, BooleanState active, BooleanState ready, AimedShot.AimedParams params, UpdateTask spray, UpdateTask trail, int mediumSprite, int smallSprite) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.active = active;
        this.ready = ready;
        this.params = params;
        this.spray = spray;
        this.trail = trail;
        this.mediumSprite = mediumSprite;
        this.smallSprite = smallSprite;
    }

    @Override
    public final void init() {
        // While active, the shots are medium and spray; otherwise small and trailing.
        boolean on = active.test();
        for (int n = 0; n < 12; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(owner.getWorldPosition());
            // Shots are 30 degrees apart, so from 270 the headings run 270, 300 up to 600, which
            // points the same way as 240 and closes the circle.
            shot.setRotationFromDegrees(angle + n * 30.0F);
            shot.setSprite(on ? mediumSprite : smallSprite);
            shot.addAction(owner.actions.patterns.attach(shot, on ? spray : trail));
            spawn(shot);
        }
        if (ready.test()) {
            // This is half the 30-degree gap, so a turned ring's shots fall midway between the
            // last ring's; the angle lives in the field, so while ready is false each ring repeats
            // the same headings.
            angle += 15.0F;
        }
    }
}
