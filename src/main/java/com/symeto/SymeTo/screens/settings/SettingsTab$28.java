/*
 * Passes each selection made in a PagedSelector to SettingsManager as the special-activation
 * setting.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.ui.PagedSelector;

final class SettingsTab$28 extends PagedSelector.Listener {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    
    SettingsTab$28(SettingsTab tab, SettingsManager settingsManager)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
    }
    
    @Override
    public final void onSelect(Object selected)
    {
      // The selected Object must be a SpecialActivation or null; a value of any other type makes
      // this cast throw ClassCastException.
      settingsManager.setSpecialActivation((SpecialActivation)selected);
    }
}
