package com.symeto.content.spell;

import com.symeto.content.stages.ValueKey;

/**
 * The per-difficulty rows of ValueKey under the names BossSpellPattern reads them by
 * (stage.stat(row)): each phase's hit points and time, and the value the closing card is finished
 * with (the defeat bonus, as in StageBoss).
 */
public final class SpellStats {

    public static final Integer[] PHASE_1_HEALTH = ValueKey.SPELL_ONE_HEALTH;
    public static final Integer[] PHASE_1_TIME = ValueKey.SPELL_ONE_TIME;
    public static final Integer[] PHASE_2_HEALTH = ValueKey.SPELL_TWO_HEALTH;
    public static final Integer[] PHASE_2_TIME = ValueKey.SPELL_TWO_TIME;
    public static final Integer[] PHASE_3_HEALTH = ValueKey.SPELL_THREE_HEALTH;
    public static final Integer[] PHASE_3_TIME = ValueKey.SPELL_THREE_TIME;
    public static final Integer[] FINAL_DELAY = ValueKey.DEFEAT_BONUS;

    private SpellStats() {}
}
