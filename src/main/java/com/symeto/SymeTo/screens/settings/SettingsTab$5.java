/*
 * Saves the boss-position-indicator setting from a slide toggle: true is written when it turns on
 * and false when it turns off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$5 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$5(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onToggledOn()
    {
      // Every toggle event writes through SettingsManager, with no check against the current
      // stored value.
      settingsManager.setBossPositionIndicator(true);
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setBossPositionIndicator(false);
    }
}
