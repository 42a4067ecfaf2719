/*
 * Each init spawns a ring of twelve AimedShots at the owner's world position, gives every shot the
 * same trail task through owner.actions.patterns.attach, and then turns the start angle back by 15
 * degrees. Only the sprite depends on the flags, which are read once per init.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Twelve shots around the boss, each leaving a trail. Either flag makes the shots medium.
 */
final class BossStage$86 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private BooleanState active;
    private BooleanState other;
    private AimedShot.AimedParams params;
    private int mediumSprite;
    private UpdateTask trail;
    private int smallSprite;
    private float angle = 270.0F;

    BossStage$86(BossStage owner, GameScreen context, GameStage stage, BooleanState active, BooleanState other, AimedShot.AimedParams params, int mediumSprite, UpdateTask trail, int smallSprite) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.active = active;
        this.other = other;
        this.params = params;
        this.mediumSprite = mediumSprite;
        this.trail = trail;
        this.smallSprite = smallSprite;
    }

    @Override
    public final void init() {
        // Either flag alone is enough, and the trail task is attached whatever their state.
        boolean on = active.test() || other.test();
        for (int n = 0; n < 12; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(owner.getWorldPosition());
            shot.setRotationFromDegrees(angle + n * 30.0F);
            shot.setSprite(on ? mediumSprite : smallSprite);
            shot.addAction(owner.actions.patterns.attach(shot, trail));
            spawn(shot);
        }
        // This step is unconditional, so the ring turns on every call: 270, 255, 240 and so on.
        // Half the 30-degree gap puts each ring's shots between the previous ring's.
        angle -= 15.0F;
    }
}
