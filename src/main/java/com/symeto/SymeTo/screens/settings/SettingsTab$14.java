/*
 * Keeps GameConstants.optionE in step with a slide toggle: it writes true on toggle-on and false
 * on toggle-off, without going through SettingsManager.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameConstants;

final class SettingsTab$14 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    
    SettingsTab$14(SettingsTab tab)
    {
      this.tab = tab;
    }
    
    @Override
    public final void onToggledOn()
    {
      GameConstants.optionE = true;
    }
    
    @Override
    public final void onToggledOff()
    {
      GameConstants.optionE = false;
    }
}
