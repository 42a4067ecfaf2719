/*
 * Claims events only in the three handlers that take a pointer, returning true when pointer is
 * above 0, so pointer 0 always yields false. The keycode, character, two-int and two-float
 * handlers return false unconditionally.
 */
package com.symeto.SymeTo.input;

import com.badlogic.gdx.n;

// Consumes touch events from every pointer except the first one
public final class PauseInput implements n {
  @Override
  public boolean a_(int keycode) {
    return false;
  }

  @Override
  public boolean b(int keycode) {
    return false;
  }

  @Override
  public boolean a(char character) {
    return false;
  }

  @Override
  public boolean a(int screenX, int screenY, int pointer, int button) {
    return (pointer > 0);
  }

  @Override
  public boolean b(int screenX, int screenY, int pointer, int button) {
    return (pointer > 0);
  }

  @Override
  public boolean a(int screenX, int screenY, int pointer) {
    return (pointer > 0);
  }

  @Override
  public boolean a(int screenX, int screenY) {
    return false;
  }

  @Override
  public boolean a(float amountX, float amountY) {
    return false;
  }
}
