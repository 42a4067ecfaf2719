/*
 * Saves the bar value of a MissionProgressPanel as the tap sensitivity, turning the float into an
 * int before it is stored.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.MissionProgressPanel;

final class SettingsTab$27 extends com.badlogic.gdx.h.a.c.d {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    private MissionProgressPanel panel;
    
    SettingsTab$27(SettingsTab tab, SettingsManager settingsManager, MissionProgressPanel panel)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
      this.panel = panel;
    }
    
    @Override
    public final void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor)
    {
      // The cast truncates toward zero, so a bar value of 2.9 is saved as 2 and 0.99 is saved as
      // 0.
      settingsManager.setTapSensitivity((int)panel.progressBar.c);
    }
}
