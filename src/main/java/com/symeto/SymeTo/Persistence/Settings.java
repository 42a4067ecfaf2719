package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * What the controller button dialog reaches the settings by: prefs, the preferences that keep the
 * controller button mapping ("controller-mapping"), set by PersistenceManager.
 */
public class Settings
  extends PreferenceBase
{
  public Preferences prefs;
}
