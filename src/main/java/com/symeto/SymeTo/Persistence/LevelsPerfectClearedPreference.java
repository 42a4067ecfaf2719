package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Levels cleared without a miss, in the "LevelsPerfectCleared" preferences: per level description
 * a JSON PerfectClearedCharacters record of the characters that did it and on which difficulty.
 */
public final class LevelsPerfectClearedPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("LevelsPerfectCleared");
  public final com.badlogic.gdx.utils.r json = new com.badlogic.gdx.utils.r();
  
  LevelsPerfectClearedPreference() {}
  
  /**
   * The record of one level: characterKey[i] perfect-cleared it at most on difficulty level
   * difficultyLevel[i].
   */
  public static final class PerfectClearedCharacters
  {
    public com.badlogic.gdx.utils.a_2<String> characterKey = new com.badlogic.gdx.utils.a_2<String>();
    public com.badlogic.gdx.utils.a_2<Integer> difficultyLevel = new com.badlogic.gdx.utils.a_2<Integer>();
    
    /**
     * The difficulty level of the character's best perfect clear, -1 when it has none.
     */
    public final int getGreatestPerfectClearedForCharacter(String paramString)
    {
      int i = this.characterKey.b(paramString, false);
      if (i < 0) {
        return -1;
      }
      return ((Integer)this.difficultyLevel.a(i)).intValue();
    }
  }
  
  private PerfectClearedCharacters getRecord(String paramString)
  {
    String str = this.preferences.getString(paramString, "");
    if (str.equals("")) {
      return new PerfectClearedCharacters();
    }
    return (PerfectClearedCharacters)this.json.fromJson(PerfectClearedCharacters.class, str);
  }
  
  /**
   * Records that the character cleared the level without a miss on the difficulty; a character
   * keeps its hardest one.
   */
  public final void addPerfectClear(String paramString, String paramCharacterKey, GameStage.Difficulty paramDifficulty)
  {
    PerfectClearedCharacters localPerfectClearedCharacters = getRecord(paramString);
    int i = localPerfectClearedCharacters.characterKey.b(paramCharacterKey, false);
    if (i < 0) {
      localPerfectClearedCharacters.characterKey.a(paramCharacterKey);
      localPerfectClearedCharacters.difficultyLevel.a(Integer.valueOf(paramDifficulty.getLevel()));
    } else if (((Integer)localPerfectClearedCharacters.difficultyLevel.a(i)).intValue() < paramDifficulty.getLevel()) {
      localPerfectClearedCharacters.difficultyLevel.a(i, Integer.valueOf(paramDifficulty.getLevel()));
    }
    this.preferences.putString(paramString, this.json.toJson(localPerfectClearedCharacters));
    this.preferences.flush();
  }

  public final boolean hasPerfectClear(String paramString)
  {
    return getRecord(paramString).characterKey.b > 0;
  }
  
  /**
   * The hardest difficulty any character perfect-cleared the level on, or null.
   */
  public final GameStage.Difficulty getGreatestPerfectClearedDifficulty(String paramString)
  {
    PerfectClearedCharacters localPerfectClearedCharacters = getRecord(paramString);
    int i = -1;
    for (int j = 0; j < localPerfectClearedCharacters.difficultyLevel.b; j++) {
      i = Math.max(i, ((Integer)localPerfectClearedCharacters.difficultyLevel.a(j)).intValue());
    }
    if (i < 0) {
      return null;
    }
    return GameStage.Difficulty.fromLevel(i);
  }
  
  /**
   * Whether the level's best perfect clear is on the given difficulty.
   */
  public final boolean getPerfect(String paramString, GameStage.Difficulty paramDifficulty)
  {
    GameStage.Difficulty localDifficulty = getGreatestPerfectClearedDifficulty(paramString);
    return (localDifficulty != null) && (localDifficulty.getLevel() == paramDifficulty.getLevel());
  }
}
