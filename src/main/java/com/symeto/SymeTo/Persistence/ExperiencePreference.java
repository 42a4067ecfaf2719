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
  
  /** The characters' timers by label, as they were handed over with track. */
  private final java.util.HashMap<String, com.symeto.SymeTo.attack.AttackTimer> timers = new java.util.HashMap<String, com.symeto.SymeTo.attack.AttackTimer>();
  
  ExperiencePreference() {}
  
  /** Remembers a character's timer under its label, so get can hand it to the menus. */
  public final void track(String paramString, com.symeto.SymeTo.attack.AttackTimer paramAttackTimer)
  {
    this.timers.put(paramString, paramAttackTimer);
  }
  
  /** The timer of the character with this label; null before track was called for it. */
  public final com.symeto.SymeTo.attack.AttackTimer get(String paramString)
  {
    return this.timers.get(paramString);
  }
}
