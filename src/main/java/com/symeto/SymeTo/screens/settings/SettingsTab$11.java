/*
 * Keeps the static flag GameConstants.optionB equal to the toggle's state, writing the shared
 * field directly rather than through a SettingsManager.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$11 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$11(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionB = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionB = false;
    }
}
