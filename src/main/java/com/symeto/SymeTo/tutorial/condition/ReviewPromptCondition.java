package com.symeto.SymeTo.tutorial.condition;

import com.symeto.SymeTo.types.StatisticEvent;
import com.symeto.GameScreen;

/**
 * Condition which checks if the 'Review'
 * prompt can be displayed.
 */
public final class ReviewPromptCondition extends Condition {

    public ReviewPromptCondition(GameScreen game) {
        super(game);
    }

    /**
     * All three checks must pass. Once showed-review-popup is stored as true this always returns
     * false. With no stored last stage, STARTED_APP is used, which is not WON, so a fresh profile
     * returns false.
     */
    @Override
    public final boolean isMet() {
        // Already prompted?
        if (game.saveManager.others.prefs.getBoolean("showed-review-popup", false)) {
            return false;
        }

        // Player beat the designated stage?
        String reviewEvent = game.stageMap.get("event-ask-for-review");
        // The cleared-level set is matched against the mapped event name, not the raw key.
        if (!game.saveManager.levelsCleared.contains(reviewEvent)) {
            return false;
        }

        // Player won last play?
        return StatisticEvent.fromValue(game.saveManager.gameEvent.prefs.getValue("last-game-stage",
                StatisticEvent.STARTED_APP.getValue())) == StatisticEvent.WON;
    }
}
