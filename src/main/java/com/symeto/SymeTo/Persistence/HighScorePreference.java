package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * The best score of each level, in the "HighScore" preferences, keyed by level description.
 */
public final class HighScorePreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("HighScore");
  
  HighScorePreference() {}
  
  public final int getScore(String paramString)
  {
    return this.preferences.getInteger(paramString, 0);
  }
  
  /**
   * Keeps the score as the level's best when it beats the stored one; the result is whether it
   * did.
   */
  public final boolean setScore(String paramString, int paramInt)
  {
    if (paramInt <= getScore(paramString)) {
      return false;
    }
    this.preferences.putInteger(paramString, paramInt);
    this.preferences.flush();
    return true;
  }

  /**
   * The sum of the best scores of all levels.
   */
  public final int getTotal()
  {
    int i = 0;
    java.util.Iterator localIterator = this.preferences.get().values().iterator();
    while (localIterator.hasNext())
    {
      Object localObject = localIterator.next();
      if ((localObject instanceof Number)) {
        i += ((Number)localObject).intValue();
      } else {
        i += Integer.parseInt(String.valueOf(localObject));
      }
    }
    return i;
  }
}
