package com.symeto.characters.pinkfairy;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;

/** The pink fairy's battle: the minion boss that spawns a chain of fairies and fires from each. */
public final class FairyChan extends com.symeto.minion.BossEnemy {
    public FairyChan(GameScreen screen, GameStage stage, CharacterDef character, boolean upgraded) {
        super(screen, stage, character, upgraded);
    }
}
