package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * Each character's experience, in the "Experience" preferences, keyed by the character's label.
 * AttackTimer keeps this with its label.
 */
public final class ExperiencePreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Experience");
  
  ExperiencePreference() {}
}
