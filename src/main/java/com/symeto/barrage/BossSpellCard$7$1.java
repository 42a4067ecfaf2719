package com.symeto.barrage;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

/**
 * Hit callback for the ring heads. It spawns a spark in the ring colour and plays the hit sound.
 */
final class BossSpellCard$7$1 extends DualArgCallback {
    private BossSpellCard$7 owner;
    BossSpellCard$7$1(BossSpellCard$7 this$1) { super(); owner = this$1; }
    @Override
    public void onEvent(PatternEnemy e, ManagedEntity source) {
        EffectActor projectile = owner.screen.titleMenu.obtain(owner.screen, owner.stage, owner.screen.loader.sprites.hitSpark);
        // Places the spark from the source and the hit enemy before it is spawned.
        GameUtils.alignEffect(source, e, projectile);
        projectile.layer = GameConstants.EFFECT_LAYER;
        projectile.color = Colors.ring;
        owner.stage.add(owner.this$0.actions.sounds.play(owner.stage, owner.screen.loader.audio.sfx.hit));
        owner.stage.add(owner.this$0.actions.tasks.spawn(projectile));
    }
}
