package com.symeto.content.stages;

/**
 * Per-difficulty values of a boss's spell phases, one row of five values per key (easiest to
 * lunatic), read through the stage's value lookup: hit points and time of each spell phase, and the
 * closing card's power (the key of Boss.healthTable that setupSpellCard looks up).
 */
public final class ValueKey {

    public static final Integer[] SPELL_ONE_HEALTH = new Integer[] { 3000, 3000, 3000, 3000, 3000 };
    public static final Integer[] SPELL_ONE_TIME = new Integer[] { 10000, 10000, 10000, 10000, 10000 };
    public static final Integer[] SPELL_TWO_HEALTH = new Integer[] { 3000, 3000, 3000, 3000, 3000 };
    public static final Integer[] SPELL_TWO_TIME = new Integer[] { 10000, 10000, 10000, 10000, 10000 };
    public static final Integer[] SPELL_THREE_HEALTH = new Integer[] { 3000, 3000, 3000, 3000, 3000 };
    public static final Integer[] SPELL_THREE_TIME = new Integer[] { 10000, 10000, 10000, 10000, 10000 };
    public static final Integer[] DEFEAT_BONUS = new Integer[] { 50, 50, 50, 50, 50 };

    private ValueKey() {}
}
