package com.symeto.characters.bombthrower;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.view.effect.EffectActor;

/**
 * The bomb thrower: its special sets off a bomb where the ship stands (explosion and its sound).
 */
public final class BossEnemy extends PlayerShip {
    public BossEnemy(GameScreen game, GameStage stage, CharacterDef character, boolean storeMode) {
        super(game, stage, character, storeMode);
        initLife(1);
        loadVelocity(character);
        clearTransitions();
        disposeCurrentScreen();
        loadMagneticRange(character);
        loadMpRecovery(character);
        setScale(3.0F);
        radius = 20.0F;
        renderLayer = GameConstants.LAYER_BOSS;
        setTint(Color.w, character);

        loadSpecialCost(character);
        setSpecialAbility(15);
        addSpecialHandler(new Handler() {
            @Override
            public final void execute() {
                // The bomb goes off at the ship.
                EffectActor effect = BossEnemy.this.game.effectFactory.create(BossEnemy.this.game, BossEnemy.this.level, BossEnemy.this.game.assets.effects.clipAg);
                effect.layer = GameConstants.specialEffectLayer;
                effect.setPosition(BossEnemy.this.worldPosition);
                effect.spawnEffects();
                BossEnemy.this.level.add(BossEnemy.this.actionFactory.spawns.create(effect));
                BossEnemy.this.game.assets.audio.sfx.explosionConjure.play(BossEnemy.this.level.sfxVolume);
            }
        });
    }
}
