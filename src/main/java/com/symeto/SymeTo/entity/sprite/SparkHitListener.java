/*
 * On each hit reported to this callback, takes an effect actor from the game's titleMenu pool for
 * the given spark sprite pool and places it from the hitting entity and the enemy. It then sets
 * the effect's layer and tint and queues it on the owner's stage as a spawn task.
 */
package com.symeto.SymeTo.entity.sprite;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

/** Leaves a spark, in the tint given, where the sprite hits an enemy (as the spells' impact callbacks do). */
public final class SparkHitListener extends Callbacks.DualArgCallback {
    private final MovingSprite owner;
    private final SpritePool spark;
    private final Color tint;

    public SparkHitListener(MovingSprite owner, SpritePool spark, Color tint) {
        this.owner = owner;
        this.spark = spark;
        this.tint = tint;
    }

    @Override
    public void onHit(PatternEnemy enemy, ManagedEntity entity) {
        EffectActor effect = owner.game.titleMenu.obtain(owner.game, owner.stage, spark);
        GameUtils.placeAtHit(entity, enemy, effect);
        effect.layer = GameConstants.LAYER_EFFECT;
        // Every spark this listener makes is given the same tint object.
        effect.color = tint;
        // The effect is not added directly: it is wrapped by the owner's spawn task and added to
        // the stage as an action.
        owner.stage.addAction(owner.actions.tasks.spawn(effect));
    }
}
