package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.action.Action;
import com.symeto.GameConstants;

// Puts every setting of the tab back to its default value.
final class SettingsTab$20$1 extends Action {
    private SettingsTab$20 outer;
    
    SettingsTab$20$1(SettingsTab$20 outer)
    {
      super();
      this.outer = outer;
    }
    
    @Override
    public final void run2()
    {
      outer.panelA.setProgress(1.0F);
      outer.panelB.setProgress(1.0F);
      outer.panelC.setProgress(1.0F);
      // panelD's default is 300, while every other panel here resets to 1.0.
      outer.panelD.setProgress(300.0F);
      // The selector returns to GameConstants.defaultSelection, not to a fixed entry.
      outer.selector.select(GameConstants.defaultSelection);
      // select only moves the display (the page selects before it sets its listener): the setting is written here
      outer.selector.listener.onSelect(GameConstants.defaultSelection);
      outer.panelF.setProgress(1.0F);
      outer.panelG.setProgress(1.0F);
      if (!outer.toggle1.isOn) {
        outer.toggle1.toggle(false);
      }
      if (!outer.toggle2.isOn) {
        outer.toggle2.toggle(false);
      }
      if (!outer.toggle3.isOn) {
        outer.toggle3.toggle(false);
      }
      if (!outer.toggle4.isOn) {
        outer.toggle4.toggle(false);
      }
      if (!outer.toggle5.isOn) {
        outer.toggle5.toggle(false);
      }
      if (!outer.toggle6.isOn) {
        outer.toggle6.toggle(false);
      }
      if (!outer.toggle7.isOn) {
        outer.toggle7.toggle(false);
      }
      if (outer.toggle8.isOn) {
        outer.toggle8.toggle(false);
      }
    }
}
