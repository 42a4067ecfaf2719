package com.symeto.SymeTo.tutorial.condition;

import com.symeto.GameScreen;

/**
 * Condition which checks the status of a preference flag.
 */
public final class PreferenceFlagCondition extends Condition {

    /** The key to check. */
    private String key;

    public PreferenceFlagCondition(GameScreen game, String key) {
        super(game);
        this.key = key;
    }

    @Override
    public final boolean isMet() {
        // The key is first mapped through stageMap; the mapped name is looked up in
        // preferenceFlags, and a missing flag counts as not met.
        return game.saveManager.others.preferenceFlags().get(game.stageMap.get(key), false);
    }
}
