/*
 * Mirrors a slide toggle into the static GameConstants.optionI, setting it to true on toggle-on
 * and false on toggle-off.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$16 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$16(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionI = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionI = false;
    }
}
