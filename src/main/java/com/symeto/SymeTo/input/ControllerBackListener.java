/*
 * Hands the given mappings to the base d, and calls screen.update2 every time its b callback
 * fires, for whichever controller is passed.
 */
package com.symeto.SymeTo.input;

import com.symeto.SymeTo.debug.GameScreen;

public final class ControllerBackListener extends a.a.a.a.a.d {
  private final GameScreen screen;

  public ControllerBackListener(GameScreen screen, a.a.a.a.a.b_2 mappings) {
    super(mappings);
    this.screen = screen;
  }

  @Override
  public void b(com.badlogic.gdx.controllers.b_2 controller) {
    screen.update2();
  }
}
