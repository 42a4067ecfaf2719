/*
 * Closes the confirm dialog and leaves SettingsTab$20$1 to put the settings widgets back to their
 * defaults afterwards. The widget fields are final and package-visible because SettingsTab$20$1
 * reads them through its outer reference once the dialog has been hidden.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.MissionProgressPanel;
import com.symeto.SymeTo.ui.PagedSelector;
import com.symeto.SymeTo.ui.SlideToggle;

final class SettingsTab$20 extends Action {
    private SettingsTab tab;
    private ConfirmDialog dialog;
    final MissionProgressPanel panelA;
    final MissionProgressPanel panelB;
    final MissionProgressPanel panelC;
    final MissionProgressPanel panelD;
    final PagedSelector selector;
    final MissionProgressPanel panelF;
    final MissionProgressPanel panelG;
    final SlideToggle toggle1;
    final SlideToggle toggle2;
	final SlideToggle toggle3;
	final SlideToggle toggle4;
	final SlideToggle toggle5;
	final SlideToggle toggle6;
	final SlideToggle toggle7;
	final SlideToggle toggle8;
    
    /**
     * The constructor captures fifteen widgets once: six panels, one selector and eight toggles.
     * The reset later acts on exactly these instances, so the caller must pass the widgets the tab
     * actually shows.
     */
    SettingsTab$20(SettingsTab tab, ConfirmDialog dialog, MissionProgressPanel missionProgressPanelA, MissionProgressPanel missionProgressPanelB, MissionProgressPanel missionProgressPanelC, MissionProgressPanel missionProgressPanelD, PagedSelector missionpagedSelector, MissionProgressPanel missionProgressPanelF, MissionProgressPanel missionProgressPanelG, SlideToggle ptoggle1, SlideToggle ptoggle2, SlideToggle ptoggle3, SlideToggle ptoggle4, SlideToggle ptoggle5, SlideToggle ptoggle6, SlideToggle ptoggle7, SlideToggle ptoggle8)
    {
      this.tab = tab;
      this.dialog = dialog;
      this.panelA = missionProgressPanelA;
      this.panelB = missionProgressPanelB;
      this.panelC = missionProgressPanelC;
      this.panelD = missionProgressPanelD;
      this.selector = missionpagedSelector;
      this.panelF = missionProgressPanelF;
      this.panelG = missionProgressPanelG;
      this.toggle1 = ptoggle1;
      this.toggle2 = ptoggle2;
      this.toggle3 = ptoggle3;
      this.toggle4 = ptoggle4;
      this.toggle5 = ptoggle5;
      this.toggle6 = ptoggle6;
      this.toggle7 = ptoggle7;
      this.toggle8 = ptoggle8;
    }
    
    @Override
    public final void run2()
    {
      // the defaults are restored once the dialog has been hidden
      dialog.hideListener = new SettingsTab$20$1(this);
      // This pairs with the showOverlay(0.8F) call in SettingsTab$24, and 0.25F is the same value
      // that SettingsTab$24 passes to zoomIn.
      tab.stage.hideOverlay();
      dialog.zoomOut(0.25F);
    }
}
