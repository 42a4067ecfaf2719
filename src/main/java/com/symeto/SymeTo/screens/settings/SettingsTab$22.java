/*
 * Each time a is called, it applies the scale stored in a HighlightButton to the stage's UI scale,
 * directly on tab.stage and not through SettingsManager.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.ui.HighlightButton;

final class SettingsTab$22 extends com.badlogic.gdx.h.a.c.e {
    private SettingsTab tab;
    private HighlightButton button;
    
    SettingsTab$22(SettingsTab tab, HighlightButton button)
    {
      this.tab = tab;
      this.button = button;
    }
    
    @Override
    public final void a(com.badlogic.gdx.h.a.f event, float x, float y)
    {
      tab.stage.setUiScale(button.scale);
    }
}
