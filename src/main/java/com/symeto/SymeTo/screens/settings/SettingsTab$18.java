/*
 * Writes true or false into the static GameConstants.optionK as the slide toggle turns on or off,
 * bypassing SettingsManager.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$18 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$18(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionK = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionK = false;
    }
}
