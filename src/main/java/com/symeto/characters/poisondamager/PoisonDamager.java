/*
 * Configures a one-life player ship from its character definition (speed, magnetic range, MP
 * recovery, special cost) at scale 3 with a 20-unit radius on the boss render layer, then
 * registers a special handler. Each time the handler runs, it creates the poison-field effect at
 * the ship's current world position, adds it to the level through a spawn action, and plays the
 * poison field sound at the level's sound volume.
 */
package com.symeto.characters.poisondamager;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.view.effect.EffectActor;

/**
 * The poison damager: its special lays a poison field where the ship stands (field and its sound).
 */
public final class PoisonDamager extends PlayerShip {
    public PoisonDamager(GameScreen game, GameStage stage, CharacterDef character, boolean storeMode) {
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
        setTint(Color.G, character);

        loadSpecialCost(character);
        setSpecialAbility(15);
        addSpecialHandler(new Handler() {
            @Override
            public final void execute() {
                // The poison field is left at the ship.
                EffectActor effect = PoisonDamager.this.game.effectFactory.create(PoisonDamager.this.game, PoisonDamager.this.level, PoisonDamager.this.game.assets.effects.clipAr);
                // The layer is set before spawnEffects runs and before the effect is handed to the
                // level.
                effect.layer = GameConstants.specialEffectLayer;
                effect.setPosition(PoisonDamager.this.worldPosition);
                effect.spawnEffects();
                PoisonDamager.this.level.add(PoisonDamager.this.actionFactory.spawns.create(effect));
                PoisonDamager.this.game.assets.audio.sfx.poisonField.play(PoisonDamager.this.level.sfxVolume);
            }
        });
    }
}
