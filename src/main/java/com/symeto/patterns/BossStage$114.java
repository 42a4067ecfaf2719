/*
 * Each init spawns a fan of sixteen shots from the owner's current world position, then a ring
 * emitter in the card's glow color with the enemy shoot sound. The angle field persists across
 * inits of the same instance, so each call starts from where the last one left off plus the turn
 * step.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Sixteen aimed shots 22.5 degrees apart; each call turns the fan 4 degrees.
 */
final class BossStage$114 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private ColorScheme color;
    private float angle = 0.0F;

    BossStage$114(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams params, ColorScheme color) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.params = params;
        this.color = color;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 16; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(owner.getWorldPosition());
            // 16 × 22.5 = 360, so the shots cover the full circle. On the third call angle is 8,
            // so they sit at 8, 30.5, 53, ... 345.5.
            shot.setRotationFromDegrees(angle + n * 22.5F);
            spawn(shot);
        }
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
        // angle is never reset or wrapped; it grows by 4 per init for as long as the instance is
        // reused.
        angle += 4.0F;
    }
}
