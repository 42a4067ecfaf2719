package com.symeto.barrage;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;

/**
 * Hit callback for the burst head laser. It spawns a glow and a red core at the hit, plays the
 * burst sound, and with the upgrade also spawns the spiral task.
 */
final class BossSpellCard$4$1 extends DualArgCallback {
    private BossSpellCard$4 owner;
    BossSpellCard$4$1(BossSpellCard$4 this$1) { super(); owner = this$1; }
    @Override
    public void onEvent(PatternEnemy e, ManagedEntity source) {
        // Both timed effects get the same seed.
        int seed = owner.screen.inputHandler.randomInt(0, 100000);
        EffectActor projectile = owner.screen.titleMenu.obtainTimed(owner.screen, owner.stage, owner.screen.loader.sprites.burstGlow, seed);
        GameUtils.alignEffect(source, e, projectile);
        projectile.layer = GameConstants.EFFECT_LAYER;
        EffectActor projectile2 = owner.screen.titleMenu.obtainTimed(owner.screen, owner.stage, owner.screen.loader.sprites.burstCore, seed);
        GameUtils.alignEffect(source, e, projectile2);
        projectile2.layer = GameConstants.EFFECT_LAYER;
        projectile2.color = Colors.red;
        owner.stage.add(owner.this$0.actions.tasks.spawn(projectile2));
        owner.stage.add(owner.this$0.actions.tasks.spawn(projectile));
        owner.stage.add(owner.this$0.actions.sounds.play(owner.stage, owner.screen.loader.audio.sfx.burst));
        // Only when upgrade 0 was present at construction. The radius is truncated, so 12.7
        // becomes 12.
        if (owner.upgradedShot)
            owner.stage.add(owner.this$0.actions.tasks.spawnFollowing(projectile, owner.task, (int)e.radius));
    }
}
