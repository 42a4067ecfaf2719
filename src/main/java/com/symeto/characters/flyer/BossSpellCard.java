/*
 * Builds the flyer ship from a CharacterDef: it loads life, velocity, ranges and recovery, fixes
 * scale, hit radius, layer and tint, then sets the special cost and adds a special handler. When
 * the special fires, the handler spawns dust at the ship's position and plays the bird call at the
 * level's sfx volume.
 */
package com.symeto.characters.flyer;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.view.effect.EffectActor;

/**
 * The flyer: its special takes off with a bird call (jump dust and the call).
 */
public final class BossSpellCard extends PlayerShip {
    public BossSpellCard(GameScreen game, GameStage stage, CharacterDef character, boolean storeMode) {
        super(game, stage, character, storeMode);
        initLife(1);
        loadVelocity(character);
        clearTransitions();
        disposeCurrentScreen();
        applyCharacter(character);
        loadMagneticRange(character);
        loadMpRecovery(character);
        setScale(3.0F);
        // The hit radius is a fixed number and is not read from the character.
        radius = 20.0F;
        renderLayer = GameConstants.LAYER_BOSS;
        setTint(Color.h, character);

        loadSpecialCost(character);
        setSpecialAbility(15);
        // The handler reads worldPosition when it runs, so the dust appears where the ship is at
        // that moment, not where it was built.
        addSpecialHandler(new Handler() {
            @Override
            public final void execute() {
                // Dust is kicked up where the ship takes off.
                EffectActor effect = BossSpellCard.this.game.effectFactory.create(BossSpellCard.this.game, BossSpellCard.this.level, BossSpellCard.this.game.assets.effects.soundM);
                effect.layer = GameConstants.specialEffectLayer;
                effect.setPosition(BossSpellCard.this.worldPosition);
                effect.spawnEffects();
                // The effect is added to the level through the spawn factory, after its layer,
                // position and effects are set.
                BossSpellCard.this.level.add(BossSpellCard.this.actionFactory.spawns.create(effect));
                BossSpellCard.this.game.assets.audio.sfx.birdCall.play(BossSpellCard.this.level.sfxVolume);
            }
        });
    }
}
