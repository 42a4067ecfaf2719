package com.symeto.SymeTo.feedback;

import com.symeto.SymeTo.Persistence.OthersPreference;

/**
 * Built once by GameScreen from the "Others" preferences, which hold the one-off flags such as
 * whether the review popup was already shown.
 */
public final class FeedbackManager {
    public final OthersPreference preferences;

    public FeedbackManager(OthersPreference preferences) {
        this.preferences = preferences;
    }
}
