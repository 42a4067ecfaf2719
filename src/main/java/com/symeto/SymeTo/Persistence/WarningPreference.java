package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * Confirmations the player turned off with "don't show again", in the "Warning" preferences: one
 * boolean per warning key (e.g. "upgrade-buy").
 */
public final class WarningPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Warning");
  
  WarningPreference() {}
  
  public final boolean isDismissed(String paramString)
  {
    return this.preferences.getBoolean(paramString, false);
  }
  
  public final void setDismissed(boolean paramBoolean, String paramString)
  {
    this.preferences.putBoolean(paramString, paramBoolean);
    this.preferences.flush();
  }
}
