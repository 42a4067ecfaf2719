package com.symeto.SymeTo.spell;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.view.effect.EffectActor;

/**
 * Black Usako: its special is a dark magic burst around the ship (magic field and sound).
 */
public final class SpellCard extends PlayerShip {
    public SpellCard(GameScreen game, GameStage stage, CharacterDef character, boolean storeMode) {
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
        setTint(Color.e, character);

        loadSpecialCost(character);
        setSpecialAbility(15);
        addSpecialHandler(new Handler() {
            @Override
            public final void execute() {
                // The magic field opens at the ship.
                EffectActor effect = SpellCard.this.game.effectFactory.create(SpellCard.this.game, SpellCard.this.level, SpellCard.this.game.assets.effects.clipAq);
                effect.layer = GameConstants.specialEffectLayer;
                effect.setPosition(SpellCard.this.worldPosition);
                effect.spawnEffects();
                SpellCard.this.level.add(SpellCard.this.actionFactory.spawns.create(effect));
                SpellCard.this.game.assets.audio.sfx.magicMax.play(SpellCard.this.level.sfxVolume);
            }
        });
    }
}
