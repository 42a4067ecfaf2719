/*
 * Mirrors the toggle's two states into the static flag GameConstants.optionL, which is written
 * directly rather than through a SettingsManager.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$19 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$19(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionL = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionL = false;
    }
}
