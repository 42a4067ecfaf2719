package com.symeto.SymeTo.tutorial.events;

import com.symeto.GameScreen;
import com.symeto.SymeTo.tutorial.condition.Condition;

/**
 * Condition which checks the status of a preference flag.
 */
public final class TipEvent extends Condition {

    /** The key to check. */
    private String key;

    public TipEvent(GameScreen game, String key) {
        super(game);
        this.key = key;
    }

    @Override
    public final boolean isMet() {
        // The key is first mapped through stageMap; the mapped name is looked up in
        // preferenceFlags, and a missing flag counts as not met. A tip marked shown ("showed-" and
        // the key, set by its popup as it is built) is not met again.
        return game.saveManager.others.preferenceFlags().get(game.stageMap.get(key), false)
                && !game.saveManager.others.preferenceFlags().get("showed-" + key, false);
    }
}
