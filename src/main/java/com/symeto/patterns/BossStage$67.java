/*
 * On init, one fresh aimed shot is built per stored offset, all from the same shared params and
 * placed around the boss, followed by a single ring emitter at the boss with the enemy shoot
 * sound.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * One aimed star at each offset around the boss, with a flash in the card's color.
 */
final class BossStage$67 extends PooledItem {
    private BossStage owner;
    private com.badlogic.gdx.utils.a_2<Vector2> offsets;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private ColorScheme color;

    BossStage$67(BossStage owner, com.badlogic.gdx.utils.a_2<Vector2> offsets, GameScreen context, GameStage stage, AimedShot.AimedParams params, ColorScheme color) {
        this.owner = owner;
        this.offsets = offsets;
        this.context = context;
        this.stage = stage;
        this.params = params;
        this.color = color;
    }

    @Override
    public final void init() {
        for (int i = 0; i < offsets.b; i++) {
            AimedShot shot = new AimedShot(context, stage).apply(params);
            // The position is set before translate, so each offset is added to the boss's world
            // position rather than replacing it.
            shot.setPosition(owner.getWorldPosition());
            shot.setRotationFromDegrees(0.0F);
            shot.translate(offsets.a(i).a, offsets.a(i).b);
            spawn(shot);
        }
        // The emitter is spawned once per init after the loop, so if offsets.b is 0 or less only
        // the emitter appears.
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
    }
}
