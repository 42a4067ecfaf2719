/*
 * Saves whether dead parts are shown, from a slide toggle, writing true when it turns on and false
 * when it turns off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$32 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$32(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onToggledOn()
    {
      // The value is written again on every event, even if it already matches what is stored.
      settingsManager.setShowDeadParts(true);
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setShowDeadParts(false);
    }
}
