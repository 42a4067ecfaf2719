package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * What was bought with coins, in the "Upgrade" preferences: one integer per item key, the number of
 * levels bought (1 for a single-level upgrade or a bought character).
 */
public final class UpgradePreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Upgrade");
  
  UpgradePreference() {}
  
  public final int getLevel(String paramString)
  {
    return this.preferences.getInteger(paramString, 0);
  }
  
  public final boolean isPurchased(String paramString)
  {
    return getLevel(paramString) > 0;
  }
}
