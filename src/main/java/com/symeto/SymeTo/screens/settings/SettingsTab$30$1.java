/*
 * SettingsTab$30 schedules this with a 0.3F delay. It compares the chosen language with the one
 * captured when that listener was built, and on a change it shows a MessageDialog that its own
 * button closes again.
 */
package com.symeto.SymeTo.screens.settings;

import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.MessageDialog;

final class SettingsTab$30$1 implements Runnable {
    final SettingsTab$30 listener;
    private Language choice;
    
    SettingsTab$30$1(SettingsTab$30 listener, Language language)
    {
      this.listener = listener;
      choice = language;
    }

    @Override
    public final void run()
    {
      // tell the player that a new language only applies after a restart
      if ((listener.previousLanguage != choice) && (listener.owner.stage != null))
      {
        // The message text joins the bundle strings for settingsTab-changesAfterReset and
        // break-line, and it is passed the loader's defaultFont and Color.a.
        final MessageDialog buildText = new MessageDialog(listener.screen, GameUtils.buildText(listener.screen, listener.screen.loader.strings.bundle.a("settingsTab-changesAfterReset"), listener.screen.loader.strings.bundle.a("break-line"), new com.badlogic.gdx.h.a.b.h.a_2(listener.screen.loader.fonts.defaultFont, com.badlogic.gdx.graphics.Color.a)));
        // buildText is final so the anonymous callback can capture it and zoom this same dialog
        // out.
        buildText.button.callback = new Action() {
          @Override
          public final void run2()
          {
            listener.owner.stage.hideOverlay();
            buildText.zoomOut(0.25F);
          }
        };
        // This uses the same show order as SettingsTab$24: overlay first, then the popup, then
        // zoomIn(0.25F, true).
        listener.owner.stage.showOverlay(0.8F);
        listener.owner.stage.addPopup(buildText);
        buildText.zoomIn(0.25F, true);
      }
    }
}
