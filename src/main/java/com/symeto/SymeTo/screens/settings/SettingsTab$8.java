/*
 * Saves the value of a MissionProgressPanel's bar as the background light each time a runs.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.MissionProgressPanel;

final class SettingsTab$8 extends com.badlogic.gdx.h.a.c.d {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    private MissionProgressPanel panel;
    
    SettingsTab$8(SettingsTab tab, SettingsManager settingsManager, MissionProgressPanel panel)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
      this.panel = panel;
    }
    
    @Override
    public final void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor)
    {
      // The float in progressBar.c is stored without a cast, unlike the int conversion in
      // SettingsTab$27.
      settingsManager.setBackgroundLight(panel.progressBar.c);
    }
}
