package com.symeto.barrage;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Charge flare parented to the boss on the charge layer. The handler runs it as firstVolley.
 */
final class BossSpellCard$3 extends PooledItem {
    private BossSpellCard owner;
    private GameScreen screen;
    private GameStage stage;

    BossSpellCard$3(BossSpellCard owner, GameScreen screen, GameStage stage) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
    }

    @Override
    public void init() {
        EffectActor projectile = screen.titleMenu.obtain(screen, stage, screen.loader.sprites.chargeFlare);
        projectile.layer = GameConstants.CHARGE_LAYER;
        projectile.setParent(owner);
        accept(projectile);
    }
}
