/*
 * Hit handler for ring head shots. It takes a spark effect from the pool and orients it with
 * aimAtTarget using the bullet and the boss. It sets the effect's sprite and colour, then queues
 * the hit sound and the effect's display on the stage.
 */
package com.symeto.pattern;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

final class SpiralRingCallback extends  Callbacks.DualArgCallback {
    SpiralRingCallback(SpiralRingAction ringAction) {
        ring = ringAction;
    }

    private SpiralRingAction ring;
    @Override
    public final void onEvent(PatternEnemy boss, ManagedEntity bullet) {
        // The ring's game, stage and outer fields are package-visible, and this callback reads
        // them directly instead of holding its own copies.
        EffectActor effectActor = ring.game.effectPool.create(ring.game,
                ring.stage, ring.game.assets.effects.spark);
        GameUtils.aimAtTarget(bullet, boss, effectActor);
        effectActor.spriteId = GameConstants.HIT_EFFECT;
        effectActor.color = Colors.white;
        ring.stage.addAction(ring.outer.actions.sounds.play(ring.stage, ring.game.assets.audio.sfx.laserHit));
        ring.stage.addAction(ring.outer.actions.spawning.show(effectActor));
    }
}
