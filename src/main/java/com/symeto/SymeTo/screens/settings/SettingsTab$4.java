/*
 * Saves the show-health-bar setting from a slide toggle, passing true to SettingsManager on
 * toggle-on and false on toggle-off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$4 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$4(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onToggledOn()
    {
      // Each on or off event writes the setting again, whatever value is already stored.
      settingsManager.setShowHealthBar(true);
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setShowHealthBar(false);
    }
}
