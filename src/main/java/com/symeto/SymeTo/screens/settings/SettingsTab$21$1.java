package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.action.Action;

/**
 * Empty hide listener, so closing the dialog this way changes no setting.
 */
final class SettingsTab$21$1 extends Action {
    private SettingsTab$21 outer;
    
    SettingsTab$21$1(SettingsTab$21 outer)
    {
      super();
      this.outer = outer;
    }
    
    @Override
    public final void run2()
    {
      // nothing to do once the dialog is hidden
    }
}
