package com.symeto.characters.dummycreator;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;

/**
 * The dummy creator's battle: the boss3 card whose special conjures a stand-in (summon sound) while
 * the ship fades and waits, and restores the ship when the stand-in ends (restore sound).
 */
public final class DummyCreator extends com.symeto.boss3.BossSpellCard {
    public DummyCreator(GameScreen screen, GameStage stage, CharacterDef character, boolean alternate) {
        super(screen, stage, character, alternate);
    }
}
