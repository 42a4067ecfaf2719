package com.symeto.SymeTo.input;

import com.symeto.SymeTo.debug.StageScreen;

public final class ControllerBackListener extends a.a.a.a.a.d {
  private final StageScreen screen;

  public ControllerBackListener(StageScreen screen, a.a.a.a.a.b_2 mappings) {
    super(mappings);
    this.screen = screen;
  }

  @Override
  public void b(com.badlogic.gdx.controllers.b_2 controller) {
    // Runs on every call from any controller, with no filtering.
    screen.update2();
  }
}
