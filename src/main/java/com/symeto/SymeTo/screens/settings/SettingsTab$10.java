/*
 * Maps a slide toggle's two states onto the share-app-usage-data setting: true is written when it
 * turns on and false when it turns off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$10 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$10(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onToggledOn()
    {
      // Each toggle event writes the setting again, with no check against the value already
      // stored.
      settingsManager.setShareAppUsageData(true);
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setShareAppUsageData(false);
    }
}
