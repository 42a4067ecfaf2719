/*
 * Sets up a one-life player ship the same way as the poison damager's constructor, differing only
 * in tint, effect clip and sound: speed, magnetic range, MP recovery and special cost come from
 * the character definition, with scale 3, radius 20 and the boss render layer. Its special handler
 * creates the release effect at the ship's world position each time it runs, adds it to the level
 * through a spawn action, and plays the magic-max sound at the level's sound volume.
 */
package com.symeto.characters.soultransformer;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.view.effect.EffectActor;

/**
 * The soul transformer: its special releases the gathered magic around the ship (release burst and sound).
 */
public final class SoulTransformer extends PlayerShip {
    public SoulTransformer(GameScreen game, GameStage stage, CharacterDef character, boolean storeMode) {
        super(game, stage, character, storeMode);
        initLife(1);
        loadVelocity(character);
        clearTransitions();
        disposeCurrentScreen();
        applyCharacter(character);
        loadMagneticRange(character);
        loadMpRecovery(character);
        setScale(3.0F);
        radius = 20.0F;
        renderLayer = GameConstants.LAYER_BOSS;
        setTint(Color.m, character);

        loadSpecialCost(character);
        setSpecialAbility(15);
        addSpecialHandler(new Handler() {
            @Override
            public final void execute() {
                // The release burst spreads from the ship.
                EffectActor effect = SoulTransformer.this.game.effectFactory.create(SoulTransformer.this.game, SoulTransformer.this.level, SoulTransformer.this.game.assets.effects.soundT);
                // Layer and position are both assigned before spawnEffects is called and before
                // the effect is added to the level.
                effect.layer = GameConstants.specialEffectLayer;
                effect.setPosition(SoulTransformer.this.worldPosition);
                effect.spawnEffects();
                SoulTransformer.this.level.add(SoulTransformer.this.actionFactory.spawns.create(effect));
                SoulTransformer.this.game.assets.audio.sfx.magicMax.play(SoulTransformer.this.level.sfxVolume);
            }
        });
    }
}
