/*
 * Each init spawns seven shots from the owner's current world position, plus one glow ring emitter
 * with the enemy shoot sound. No field changes, so every init gives the same spread.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Seven aimed shots, 6 degrees apart, with a flash in the card's color.
 */
final class BossStage$12 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private ColorScheme color;

    BossStage$12(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams params, ColorScheme color) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.params = params;
        this.color = color;
    }

    @Override
    public final void init() {
        // n runs from -3 to 3, seven values centered on 0.
        for (int n = -3; n <= 3; n++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            shot.setPosition(owner.getWorldPosition());
            // Rotations are -18, -12, -6, 0, 6, 12, 18, a 36-degree fan. Only n sets them; nothing
            // from the owner's facing is added.
            shot.setRotationFromDegrees(n * 6.0F);
            spawn(shot);
        }
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
    }
}
