/*
 * Saves each language picked in a PagedSelector. On the first pick only, it schedules
 * SettingsTab$30$1, which decides whether to show a notice.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.ui.PagedSelector;
import com.symeto.GameScreen;

final class SettingsTab$30 extends PagedSelector.Listener {
    final SettingsTab owner;
    private SettingsManager prefs;
    /**
     * previousLanguage is fixed at construction, and it is the value SettingsTab$30$1 compares the
     * choice against.
     */
    final Language previousLanguage;
    final GameScreen screen;
    /**
     * shown is never reset, so only the first selected language is ever checked against
     * previousLanguage.
     */
    private boolean shown = false;
    
    SettingsTab$30(SettingsTab tab, SettingsManager settingsManager, Language language, GameScreen screen)
    {
      owner = tab;
      prefs = settingsManager;
      previousLanguage = language;
      this.screen = screen;
    }
    
    @Override
    public final void onSelect(Object selected)
    {
      Language choice = (Language)selected;

      // The language is saved before the notice decision, so it is stored even when no notice
      // follows.
      prefs.setGameLanguage(choice);
      
      // the restart notice is scheduled only for the first selection
      if (!shown) {
        shown = true;
        owner.stage.schedule(0.3F, new SettingsTab$30$1(this, choice));
      }
    }
}
