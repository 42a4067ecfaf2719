/*
 * Hit callback shared by all of RingShotTask's lasers: it obtains a hit-spark effect, places it at
 * the hit, colours it green on the effect layer, and queues a ring-shot sound and the effect's
 * spawn on the stage.
 */
package com.symeto.patterns.aimed;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.BulletColors;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.hit.HitInfo;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

/** On-hit callback: impact effect and sound at the hit. */
final class RingCallback extends Callbacks.DualArgCallback {
    private RingShotTask owner;

    RingCallback(RingShotTask owner) { this.owner = owner; }

    @Override public final void onEvent(EnemyBase ptn, HitInfo entity) {
        EffectActor effect =
            owner.screen.titleMenu.obtain(
                owner.screen, owner.stage,
                owner.screen.assets.textures.hitSparkTexture);
        GameUtils.placeAtHit(entity, ptn, effect);
        effect.layer = GameConstants.LAYER_EFFECT;
        effect.color = BulletColors.green;

        // Unlike ChainCallback, no task is run at the hit point; only the sound and the effect are
        // queued.
        owner.stage.addAction(owner.owner.actions.sounds.play(
            owner.stage,
            owner.screen.assets.audio.sfx.ringShot));
        owner.stage.addAction(owner.owner.actions.tasks.spawn(effect));
    }

}
