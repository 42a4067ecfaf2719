/*
 * A progress source read from persistence, with a localized title and description and a threshold.
 */
package com.symeto.SymeTo.achievements;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.GameScreen;

public interface TrackedCondition
{
    int getProgress(PersistenceManager persistence);

    String getTitle(GameScreen game);

    String getDescription(GameScreen game);

    int getThreshold();
}
