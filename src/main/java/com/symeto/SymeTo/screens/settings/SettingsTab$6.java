/*
 * Saves the force-game-stage-width flag from a slide toggle, then calls screen.resize. Both the on
 * and off cases run the same two steps in the same order.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.ui.SlideToggle;
import com.symeto.GameScreen;

final class SettingsTab$6 extends SlideToggle.ToggleCallback {
    private SettingsTab tab;
    private SettingsManager settingsManager;
    private GameScreen screen;
    
    SettingsTab$6(SettingsTab tab, SettingsManager settingsManager, GameScreen screen)
    {
      this.tab = tab;
      this.settingsManager = settingsManager;
      this.screen = screen;
    }
    
    @Override
    public final void onToggledOn()
    {
      settingsManager.setForceGameStageWidth(true);
      
      // The flag is written before resize runs, and resize receives the values that
      // com.badlogic.gdx.i.b.b() and c() return at that moment.
      screen.resize(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
    }
    
    @Override
    public final void onToggledOff()
    {
      settingsManager.setForceGameStageWidth(false);
      
      screen.resize(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
    }
}
