/*
 * Opens a ConfirmDialog in three steps: show the overlay, add the dialog as a popup, then zoom it
 * in. SettingsTab$20 and SettingsTab$21 undo this with hideOverlay and zoomOut(0.25F).
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ConfirmDialog;

final class SettingsTab$24 extends Action {
    private SettingsTab tab;
    private ConfirmDialog dialog;
    
    SettingsTab$24(SettingsTab tab, ConfirmDialog dialog)
    {
      this.tab = tab;
      this.dialog = dialog;
    }
    
    @Override
    public final void run2()
    {
      tab.stage.showOverlay(0.8F);
      tab.stage.addPopup(dialog);
      dialog.zoomIn(0.25F, true);
    }
}
