package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.debug.GameStage;

/**
 * The best difficulty each level was cleared on, in the "LevelsCleared" preferences: one integer
 * (the difficulty level) per level description. A level without an entry was never cleared.
 * Levels opened without a clear are kept as "unlocked-" plus the description.
 */
public final class LevelsClearedPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("LevelsCleared");
  
  LevelsClearedPreference() {}
  
  public final boolean isCleared(String paramString)
  {
    return this.preferences.contains(paramString);
  }

  /** Whether the level was cleared on the difficulty or a harder one. */
  public final boolean isCleared(String paramString, GameStage.Difficulty paramDifficulty)
  {
    return isCleared(paramString) && this.preferences.getInteger(paramString, 0) >= paramDifficulty.getLevel();
  }

  /** isCleared under the name the review prompt calls it by. */
  public final boolean contains(String paramString)
  {
    return isCleared(paramString);
  }
  
  /**
   * The best difficulty the level was cleared on, or null when it was never cleared.
   */
  public final GameStage.Difficulty getDifficulty(String paramString)
  {
    if (!isCleared(paramString)) {
      return null;
    }
    return GameStage.Difficulty.fromLevel(this.preferences.getInteger(paramString, 0));
  }
  
  /** The best difficulty the level was cleared on, as getDifficulty gives it. */
  public final GameStage.Difficulty getBest(String paramString)
  {
    return getDifficulty(paramString);
  }

  /**
   * Records a clear of the level on the difficulty. The level keeps the hardest difficulty it was
   * cleared on.
   */
  public final void setCleared(String paramString, GameStage.Difficulty paramDifficulty)
  {
    if (!isCleared(paramString, paramDifficulty)) {
      this.preferences.putInteger(paramString, paramDifficulty.getLevel());
      this.preferences.flush();
    }
  }

  public final boolean isUnlocked(String paramString)
  {
    return this.preferences.getBoolean("unlocked-" + paramString, false);
  }
  
  /**
   * How many levels of the set were cleared on the given difficulty or a harder one.
   */
  public final int getClearCount(StageSet paramStageSet, GameStage.Difficulty paramDifficulty)
  {
    int i = 0;
    for (int j = 0; j < paramStageSet.stages.b; j++)
    {
      GameStage.Difficulty localDifficulty = getDifficulty(((Stage)paramStageSet.stages.a(j)).description);
      if ((localDifficulty != null) && (localDifficulty.getLevel() >= paramDifficulty.getLevel())) {
        i++;
      }
    }
    return i;
  }
}
