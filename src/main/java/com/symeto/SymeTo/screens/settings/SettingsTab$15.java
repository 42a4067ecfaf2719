/*
 * Writes the toggle's state straight into the static flag GameConstants.optionX, true when on and
 * false when off, bypassing SettingsManager.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$15 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$15(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionX = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionX = false;
    }
}
