package com.symeto.characters.turretcreator;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;

/** The turret creator's battle: the boss2 spell card that summons seven orbiting turrets. */
public final class BossEnemy extends com.symeto.boss2.SpellCardBoss {
    public BossEnemy(GameScreen screen, GameStage stage, CharacterDef character, boolean upgraded) {
        super(screen, stage, character, upgraded);
    }
}
