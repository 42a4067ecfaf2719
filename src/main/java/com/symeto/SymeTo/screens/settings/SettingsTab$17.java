/*
 * Keeps the static flag GameConstants.optionJ equal to the toggle's state, writing the shared
 * field directly rather than saving it.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$17 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$17(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionJ = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionJ = false;
    }
}
