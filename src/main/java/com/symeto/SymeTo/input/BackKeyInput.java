/*
 * Turns keycodes 4 and 82 into a call to backMenu.update2, but only while the save manager's
 * goBackButtonPause setting is enabled. In that case the handler returns true; it returns false
 * for every other keycode, or when the setting is off. Its order is 1.
 */
package com.symeto.SymeTo.input;

import com.badlogic.gdx.l;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.Updatable;
import com.symeto.GameScreen;

public final class BackKeyInput extends l implements Prioritized {
  private GameScreen game;
  private BooleanState settings;
  private Updatable backMenu;

  public BackKeyInput(GameScreen game, Updatable backMenu) {
    this.game = game;
    // The BooleanState is fetched once here, and a_ reads its enabled field on every call, so
    // later changes to this same object apply at once.
    this.settings = game.saveManager.settings.goBackButtonPause;
    this.backMenu = backMenu;
  }

  @Override
  public boolean a_(int keycode) {
    if (settings.enabled) {
      // Android BACK and MENU keycodes
      if (keycode == 4 || keycode == 82) {
        backMenu.update2();
        return true;
      }
    }
    return false;
  }

  @Override
  public int compareOrder(Prioritized another) {
    return Integer.valueOf(1).compareTo(Integer.valueOf(another.getOrder()));
  }

  @Override
  public int getOrder() {
    return 1;
  }
}
