package com.symeto.barrage;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Aura around the boss, made of a glow layer and a core layer, both parented to the owner at
 * offset (0, 25).
 */
final class BossSpellCard$2 extends PooledItem {
    private BossSpellCard owner;
    private GameScreen screen;
    private GameStage stage;

    BossSpellCard$2(BossSpellCard owner, GameScreen screen, GameStage stage) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
    }

    @Override
    public void init() {
        // One seed is drawn and passed to both obtainTimed calls, so glow and core share it.
        int seed = screen.inputHandler.randomInt(0, 100000);
        EffectActor projectile = screen.titleMenu.obtainTimed(screen, stage, screen.loader.sprites.auraGlow, seed);
        projectile.layer = GameConstants.EFFECT_LAYER;
        projectile.setParent(owner);
        projectile.setOffset(0, 25);

        EffectActor projectile2 = screen.titleMenu.obtainTimed(screen, stage, screen.loader.sprites.auraCore, seed);
        projectile2.layer = GameConstants.EFFECT_LAYER;
        projectile2.color = Colors.aura;
        projectile2.setParent(owner);
        projectile2.setOffset(0, 25);
        accept(projectile2);
        accept(projectile);
    }
}
