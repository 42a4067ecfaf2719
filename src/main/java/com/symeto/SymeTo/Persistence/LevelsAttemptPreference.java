package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * Attempts per level, in the "LevelsAttempt" preferences. The analytics slot (SaveSlot) is given
 * it together with the settings.
 */
public final class LevelsAttemptPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("LevelsAttempt");
  
  LevelsAttemptPreference() {}
}
