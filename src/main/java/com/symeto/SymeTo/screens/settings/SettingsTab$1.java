/*
 * Sends the value of a MissionProgressPanel's bar to SettingsManager as the sound volume, reading
 * it each time a runs rather than holding a copy.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.MissionProgressPanel;

final class SettingsTab$1 extends com.badlogic.gdx.h.a.c.d {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    private MissionProgressPanel panel;
    
    SettingsTab$1(SettingsTab tab, SettingsManager settingsManager, MissionProgressPanel panel)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
      this.panel = panel;
    }
    
    @Override
    public final void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor)
    {
      // The float in progressBar.c is passed on as it is, with no rounding or clamping here.
      settingsManager.setSoundVolume(panel.progressBar.c);
    }
}
