package com.symeto.spellcard.boss;

import com.symeto.content.stages.ValueKey;

/**
 * The rows of ValueKey (a spell phase's hit points and time, and the defeat bonus, per difficulty)
 * under the names spellcard/pattern/SpellCardBoss reads them by through stage.lookup.
 */
public final class BossParameter {

    public static final Integer[] CARD1_HEALTH = ValueKey.SPELL_ONE_HEALTH;
    public static final Integer[] CARD1_TIME = ValueKey.SPELL_ONE_TIME;
    public static final Integer[] CARD2_HEALTH = ValueKey.SPELL_TWO_HEALTH;
    public static final Integer[] CARD2_TIME = ValueKey.SPELL_TWO_TIME;
    public static final Integer[] CARD3_HEALTH = ValueKey.SPELL_THREE_HEALTH;
    public static final Integer[] CARD3_TIME = ValueKey.SPELL_THREE_TIME;
    public static final Integer[] DEFEAT_BONUS = ValueKey.DEFEAT_BONUS;

    private BossParameter() {}
}
