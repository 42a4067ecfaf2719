package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.types.StatisticEvent;

/**
 * What happened in the last sessions, in the "GameEvent" preferences: how the last game ended
 * ("last-game-stage"), the last played difficulty and characters. gameCount counts the plays since
 * the last ad and is not stored.
 */
public final class GameEventPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("GameEvent");
  public int gameCount;
  /** Plays counted since the last rewarded ad was started (which zeroes it); not stored. */
  public int pending;

  /** Reads these preferences' integers; a missing key reads as the default. */
  public final class Values
  {
    public final int getValue(String paramString, int paramInt)
    {
      return GameEventPreference.this.preferences.getInteger(paramString, paramInt);
    }
  }

  /** The stored values, under the name the review prompt reads them by. */
  public final Values prefs = new Values();
  
  GameEventPreference() {}
  
  public final void record(StatisticEvent paramStatisticEvent)
  {
    this.preferences.putInteger("last-game-stage", paramStatisticEvent.getValue());
    this.preferences.flush();
  }
  
  /** Stores the description of the level played last ("last-level"). */
  public final void setDescription(String paramString)
  {
    this.preferences.putString("last-level", paramString);
    this.preferences.flush();
  }
  
  public final void countPlay()
  {
    this.gameCount += 1;
    this.pending += 1;
  }
}
