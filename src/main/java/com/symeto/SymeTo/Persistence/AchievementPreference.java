package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * Claimed achievements, in the "Achievement" preferences: the names joined in one string under
 * "achievements".
 */
public final class AchievementPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Achievement");
  
  AchievementPreference() {}
}
