/*
 * Closes its confirm dialog without changing any setting, because the hide listener it installs,
 * SettingsTab$21$1, has an empty run2. Otherwise it uses the same hide steps as SettingsTab$20.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ConfirmDialog;

final class SettingsTab$21 extends Action {
    private SettingsTab tab;
    private ConfirmDialog dialog;
    
    SettingsTab$21(SettingsTab tab, ConfirmDialog dialog)
    {
      this.tab = tab;
      this.dialog = dialog;
    }
    
    @Override
    public final void run2()
    {
      dialog.hideListener = new SettingsTab$21$1(this);
      tab.stage.hideOverlay();
      dialog.zoomOut(0.25F);
    }
}
