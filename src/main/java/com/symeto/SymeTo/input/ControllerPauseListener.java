/*
 * Calls screen.update2 from the c callback only when buttonCode equals 5. c returns false for
 * every code, including 5, and the constructor passes mappings straight to the base d.
 */
package com.symeto.SymeTo.input;

import com.symeto.SymeTo.debug.GameScreen;

public final class ControllerPauseListener extends a.a.a.a.a.d {
  private final GameScreen screen;

  public ControllerPauseListener(GameScreen screen, a.a.a.a.a.b_2 mappings) {
    super(mappings);
    this.screen = screen;
  }

  @Override
  public boolean c(com.badlogic.gdx.controllers.b_2 controller, int buttonCode) {
    if (5 == buttonCode) {
      screen.update2();
    }
    return false;
  }
}
