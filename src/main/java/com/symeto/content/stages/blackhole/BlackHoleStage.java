package com.symeto.content.stages.blackhole;

import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.stage.Stage;
import com.symeto.boss.spell3.SpellCard;

/**
 * The black hole stage: one boss fight against the spell3 caster, whose third card opens the black
 * hole. The boss is the stage's active spell card, which the HUD reads.
 */
public final class BlackHoleStage extends Stage {

    @Override
    public final void addCreator(GameAssets assets) {
    }

    @Override
    public final void onPrepare() {
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
    }

    @Override
    protected final void onStart() {
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
        SpellCard boss = new SpellCard(game, this);
        activeSpellCard = boss;
        attachSpellCard(boss);
    }
}
