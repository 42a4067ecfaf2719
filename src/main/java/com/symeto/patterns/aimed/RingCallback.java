package com.symeto.patterns.aimed;

import com.symeto.SymeTo.Utils.BulletMath;
import com.symeto.SymeTo.constants.BulletColors;
import com.symeto.SymeTo.entity.Callbacks.HitCallback;
import com.symeto.SymeTo.entity.boss.Damageable;
import com.symeto.SymeTo.entity.collision.Collider;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

/** On-hit callback: impact effect and sound at the hit. */
final class RingCallback extends HitCallback {
    private RingShotTask owner;

    RingCallback(RingShotTask owner) { this.owner = owner; }

    /**
     * Same impact effect as ChainCallback, with a different sound and no follow-up task.
     */
    @Override public final void onEvent(Damageable ptn, Collider entity) {
        EffectActor effect =
            owner.screen.titleMenu.obtain(
                owner.screen, owner.stage,
                owner.screen.assets.textures.impact);
        BulletMath.placeAtHit(entity, ptn, effect);
        effect.layer = GameConstants.LAYER_EFFECT;
        effect.color = BulletColors.green;

        owner.stage.addAction(owner.owner.actions.sounds.play(
            owner.stage,
            owner.screen.assets.audio.sfx.ringHit));
        owner.stage.addAction(owner.owner.actions.tasks.spawn(effect));
    }

}
