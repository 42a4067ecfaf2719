package com.symeto.SymeTo.tutorial.condition;

import com.symeto.GameScreen;

/**
 * Condition which checks the status of a stored/saved flag.
 */
public final class StoredFlagCondition extends Condition {

    /** The key to check. */
    private String key;

    public StoredFlagCondition(GameScreen game, String key) {
        super(game);
        this.key = key;
    }

    @Override
    public final boolean isMet() {
        // This is the same lookup as PreferenceFlagCondition but against storedFlags: the key goes
        // through stageMap first, and a missing flag reads false.
        return game.saveManager.others.storedFlags().get(game.stageMap.get(key), false);
    }
}
