/*
 * Saves whether the go-back button pauses, from a slide toggle: true is written on toggle-on and
 * false on toggle-off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$29 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$29(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onToggledOn()
    {
      // Each on or off event writes the setting again through SettingsManager, even if the stored
      // value is unchanged.
      settingsManager.setGoBackButtonPause(true);
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setGoBackButtonPause(false);
    }
}
