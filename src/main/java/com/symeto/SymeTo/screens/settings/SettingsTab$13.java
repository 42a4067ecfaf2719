/*
 * Mirrors the toggle's on and off states into the static GameConstants.optionC, which any code
 * reading that field sees at once.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$13 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$13(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionC = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionC = false;
    }
}
