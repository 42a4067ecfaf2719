package com.symeto.SymeTo.achievement;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.GameScreen;

public interface AchievementSource
{
    int getProgress(PersistenceManager persistence);

    String getTitle(GameScreen game);

    String getDescription(GameScreen game);

    int getThreshold();
}
