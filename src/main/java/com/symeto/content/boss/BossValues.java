package com.symeto.content.boss;

import com.symeto.content.stages.ValueKey;

/**
 * The per-difficulty rows of ValueKey under the names some bosses read them by (stage.value(row)).
 * A phase is opened with (hit points, time), so each PHASEn_TIME row is the phase's hit points and
 * each PHASEn_BONUS row its time; the clear bonus is the defeat bonus.
 */
public final class BossValues {

    public static final Integer[] PHASE1_TIME = ValueKey.SPELL_ONE_HEALTH;
    public static final Integer[] PHASE1_BONUS = ValueKey.SPELL_ONE_TIME;
    public static final Integer[] PHASE2_TIME = ValueKey.SPELL_TWO_HEALTH;
    public static final Integer[] PHASE2_BONUS = ValueKey.SPELL_TWO_TIME;
    public static final Integer[] PHASE3_TIME = ValueKey.SPELL_THREE_HEALTH;
    public static final Integer[] PHASE3_BONUS = ValueKey.SPELL_THREE_TIME;
    public static final Integer[] CLEAR_BONUS = ValueKey.DEFEAT_BONUS;

    private BossValues() {}
}
