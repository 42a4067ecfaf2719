/*
 * Keeps lifetime play counters in the "Statistics" libGDX Preferences. Every add or increment
 * reads the current int (0 when the key is missing), adds the amount, clamps the sum at 0 with
 * Math.max, puts it back and flushes at once, so each call reaches storage on its own. Getters
 * read the same keys with 0 as the default, and clearStatistics empties the store.
 */
package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.debug.GameStage;

public final class StatisticsManager
  extends PreferenceBase
{
  /**
   * Initialized before the constructor body runs, so the version write below already has a store
   * to write to.
   */
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Statistics");
  
  StatisticsManager()
  {
    // Writes version 0 and flushes on every construction; after clearStatistics the key is gone
    // until the next construction.
    this.preferences.putInteger("version", 0);
    this.preferences.flush();
  }
  
  public final void addDealtDamage(int paramInt)
  {
    int i = this.preferences.getInteger("dealt-damage", 0);
    // The Math.max floor keeps the counter from going negative: 10 plus -15 stores 0. A sum that
    // overflows past Integer.MAX_VALUE wraps negative and is also stored as 0.
    this.preferences.putInteger("dealt-damage", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }
  
  /** Counts a stage cleared on the difficulty ("cleared-stages-" and its name). */
  public final void addClearedStage(GameStage.Difficulty paramDifficulty)
  {
    // Lowercasing with Locale.ROOT gives the same key under every device locale, so NORMAL becomes
    // "cleared-stages-normal", the key getClearedStages reads.
    String str = "cleared-stages-" + paramDifficulty.name().toLowerCase(java.util.Locale.ROOT);
    this.preferences.putInteger(str, Math.max(this.preferences.getInteger(str, 0) + 1, 0));
    this.preferences.flush();
  }

  public final void addFailedStages(int paramInt)
  {
    int i = this.preferences.getInteger("failed-stages", 0);
    this.preferences.putInteger("failed-stages", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }

  public final void addKilledBosses(int paramInt)
  {
    int i = this.preferences.getInteger("killed-bosses", 0);
    this.preferences.putInteger("killed-bosses", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }
  
  public final void addKilledEnemies(int paramInt)
  {
    int i = this.preferences.getInteger("killed-enemies", 0);
    this.preferences.putInteger("killed-enemies", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }
  
  public final void addPlayersKilled(int paramInt)
  {
    int i = this.preferences.getInteger("players-killed", 0);
    this.preferences.putInteger("players-killed", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }
  
  public final void addUsedMagicPoints(int paramInt)
  {
    int i = this.preferences.getInteger("used-magic-points", 0);
    this.preferences.putInteger("used-magic-points", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }
  
  public final void addUsedSpecialAttack(int paramInt)
  {
    int i = this.preferences.getInteger("used-special-attack", 0);
    this.preferences.putInteger("used-special-attack", Math.max(i + paramInt, 0));
    this.preferences.flush();
  }
  
  public final void clearStatistics()
  {
    // Removes every key, counters and version alike, and flushes so the removal is stored.
    this.preferences.clear();
    this.preferences.flush();
  }
  
  public final int getClearedStages(GameStage.Difficulty paramDifficulty)
  {
    // Only the four listed difficulties have a key, and any other constant answers 0 from the
    // default branch; a null difficulty throws when the switch evaluates it.
    switch (paramDifficulty)
    {
    default: 
      return 0;
    case EASY: 
      return this.preferences.getInteger("cleared-stages-easy", 0);
    case NORMAL: 
      return this.preferences.getInteger("cleared-stages-normal", 0);
    case HARD: 
      return this.preferences.getInteger("cleared-stages-hard", 0);
    case LUNATIC: 
      return this.preferences.getInteger("cleared-stages-lunatic", 0);
    }
  }
  
  public final int getDealtDamage()
  {
    return this.preferences.getInteger("dealt-damage", 0);
  }
  
  public final int getKilledBosses()
  {
    return this.preferences.getInteger("killed-bosses", 0);
  }
  
  public final int getKilledEnemies()
  {
    return this.preferences.getInteger("killed-enemies", 0);
  }
  
  public final void incrementBossPracticeTimes()
  {
    int i = this.preferences.getInteger("boss-practice-times", 0);
    this.preferences.putInteger("boss-practice-times", Math.max(i + 1, 0));
    this.preferences.flush();
  }
  
  /**
   * incrementBossPracticeTimes under the name a practice played again counts itself by, as the
   * character select does before a practice starts.
   */
  public final void clear()
  {
    incrementBossPracticeTimes();
  }

  /**
   * Counts charge attacks under their own key, separate from used-special-attack.
   */
  public final void markChargeAttackUsed()
  {
    int i = this.preferences.getInteger("used-charge-attack", 0);
    this.preferences.putInteger("used-charge-attack", Math.max(i + 1, 0));
    this.preferences.flush();
  }
}
