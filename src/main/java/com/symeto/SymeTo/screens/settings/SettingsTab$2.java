/*
 * Saves the show-coins setting from a slide toggle, passing true to SettingsManager on toggle-on
 * and false on toggle-off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$2 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$2(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onToggledOn()
    {
      // The value is written on every toggle event, even if the stored value is already the same.
      settingsManager.setShowCoins(true);
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setShowCoins(false);
    }
}
