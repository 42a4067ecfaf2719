package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * One-off flags in the "Others" preferences: whether the first run (the tutorial) is done, which
 * popups were already shown, and the last version whose update routines ran
 * ("last-checked-version").
 */
public final class OthersPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Others");
  
  OthersPreference() {}
  
  /**
   * True until completeFirstRun has been called.
   */
  public final boolean isFirstRun()
  {
    return !this.preferences.getBoolean("completed-first-run", false);
  }
  
  public final void completeFirstRun()
  {
    this.preferences.putBoolean("completed-first-run", true);
    this.preferences.flush();
  }
}
