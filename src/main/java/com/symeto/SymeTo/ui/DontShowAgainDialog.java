/*
 * Builds a row of a toggle and a localized label, tied to the dismissal preference stored under
 * key. The toggle starts on when the key is not dismissed, so "on" means the popup still shows.
 * Turning it on clears the dismissal, and turning it off sets it. A listener on the whole table
 * toggles the checkbox, so a touch on the label flips it as well.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameScreen;

public final class DontShowAgainDialog extends LayoutTable {
  public final com.badlogic.gdx.h.a.b.h label;
  public final ToggleWidget checkbox;
  public DontShowAgainDialog(GameScreen context, String key) {
    super(context);
    var checkboxImages = context.loader.theme.toggles.images;
    var clickSound = context.loader.audio.bank.menuSound;
    var initialState = !context.saveManager.prefs.isDismissed(key);
    checkbox = new ToggleWidget(context, checkboxImages, clickSound, initialState);
    checkbox.onEnabled = new Runnable() {
      @Override
      public void run() {
        context.saveManager.prefs.setDismissed(false, key);
      }
    };
    checkbox.onDisabled = new Runnable() {
      @Override
      public void run() {
        context.saveManager.prefs.setDismissed(true, key);
      }
    };
    var labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(context.loader.fonts.smallFont, Colors.white);
    label = new com.badlogic.gdx.h.a.b.h(context.loader.localization.bundle.a("popup-do-not-show"), labelStyle);
    var self = this;
    self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
    label.setTouchable(com.badlogic.gdx.h.a.i.enabled);
    addListener(new com.badlogic.gdx.h.a.c.e() {
      @Override
      public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
        self.checkbox.toggle(true);
      }
    });
    c(checkbox).d(20f);
    c(label);
  }
}
