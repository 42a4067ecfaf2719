/*
 * Hit callback shared by ChainShotTask's head lasers: on a hit it obtains a hit-spark effect,
 * places it at the hit, colours it green on the effect layer, then queues on the stage a chain
 * sound, the effect's spawn and a run of the owner's burstTask at the hit.
 */
package com.symeto.patterns.aimed;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.BulletColors;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.hit.HitInfo;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

/** On-hit callback: spawns an impact effect and runs the burst task at the hit. */
final class ChainCallback extends Callbacks.DualArgCallback {
    private ChainShotTask owner;

    ChainCallback(ChainShotTask owner) { this.owner = owner; }

    @Override public final void onEvent(EnemyBase ptn, HitInfo entity) {
        EffectActor effect =
            owner.screen.titleMenu.obtain(
                owner.screen, owner.stage,
                owner.screen.assets.textures.hitSparkTexture);
        GameUtils.placeAtHit(entity, ptn, effect);
        effect.layer = GameConstants.LAYER_EFFECT;
        effect.color = BulletColors.green;

        owner.stage.addAction(owner.owner.actions.sounds.play(
            owner.stage,
            owner.screen.assets.audio.sfx.chain));
        owner.stage.addAction(owner.owner.actions.tasks.spawn(effect));
        // owner.burstTask is the ShotBurstTask built in SpellCardBoss, so each head-laser hit
        // leaves a ring burst and a short laser there.
        owner.stage.addAction(owner.owner.actions.tasks.runAt(entity, owner.burstTask));
    }
}
