/*
 * Hit callback for spiral heads: obtains a spark effect with the bullet sprite, aims it from the
 * hit entity toward the target with GameUtils.aimAtTarget, puts it on the effect layer with tint3
 * set to Color.w, then adds a hit effect event and the spark's effect event to the stage. It
 * reaches screen, stage and boss through the owning SpiralBurstTask's package-visible fields.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.GameConstants;

final class SpiralBurstHit extends Callbacks.DualArgCallback {

    private SpiralBurstTask owner;

    SpiralBurstHit(SpiralBurstTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(PatternEnemy target, ManagedEntity hit) {
        EffectActor spark = owner.screen.titleMenu.obtain(owner.screen, owner.stage, owner.screen.loader.playerSprites.bulletSprite);
        GameUtils.aimAtTarget(hit, target, spark);
        spark.layer = GameConstants.effectLayer;
        spark.tint3 = Color.w;
        owner.stage.addEvent(owner.boss.spawnBuilders.hitBuilder.build(owner.stage, owner.screen.loader.bulletSystem.effects.hitEffect));
        owner.stage.addEvent(owner.boss.spawnBuilders.bulletBuilder.buildEffect(spark));
    }
}
