/*
 * Panel whose only setup is taking its look from the loader's panel background style on the given
 * screen.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

public final class DefaultPanel extends com.badlogic.gdx.h.a.b.a_2 {
  public DefaultPanel(GameScreen context) {
    super(context.loader.panelBackgrounds.background.style);
  }
}
