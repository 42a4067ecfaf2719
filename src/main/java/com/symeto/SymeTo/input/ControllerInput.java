/*
 * Bridges device input to a PlayerShip held in delegate. The input-processor callbacks go to the
 * delegate method of the same name whenever delegate is set. The three controller callbacks that
 * take a button or axis go to delegate.gamepadListener, and only after setEnabled(true). Enabling
 * also runs bindControllers, which walks each controller from g.a().j() and feeds the listed
 * buttons and axes into that listener. With delegate null, every forwarding method returns false.
 */
package com.symeto.SymeTo.input;

import com.badlogic.gdx.controllers.b_2;
import com.badlogic.gdx.n;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

import java.util.Iterator;

public final class ControllerInput implements com.badlogic.gdx.controllers.d, n, Prioritized {
  public PlayerShip delegate;

  private GameScreen game;
  private com.badlogic.gdx.utils.a_2<Integer> buttons;
  private com.badlogic.gdx.utils.a_2<Integer> axes;
  /**
   * Starts false, so the gamepad callbacks return false until setEnabled(true); the other
   * forwarding methods ignore this flag.
   */
  private boolean enabled = false;

  public ControllerInput(GameScreen game) {
    this.game = game;

    // bindControllers visits these codes in insertion order for each controller: buttons 1, 4 and
    // 3, then axes 2 and 3.
    this.buttons = new com.badlogic.gdx.utils.a_2<Integer>();
    buttons.a(Integer.valueOf(1));
    buttons.a(Integer.valueOf(4));
    buttons.a(Integer.valueOf(3));

    this.axes = new com.badlogic.gdx.utils.a_2<Integer>();
    axes.a(Integer.valueOf(2));
    axes.a(Integer.valueOf(3));
  }

  /**
   * Disabling only clears the flag. Enabling also calls bindControllers, so delegate must already
   * be set for that pass to do anything.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (enabled) { bindControllers(); }
  }

  public void bindControllers() {
    // Does nothing unless GameConstants.controllersEnabled is true and delegate is set. It does
    // not check enabled, so a direct call still works while disabled.
    if (GameConstants.controllersEnabled && delegate != null) {
      Iterator controllers = com.badlogic.gdx.controllers.g.a().j();
      while (controllers.hasNext()) {
        b_2 controller = (b_2) controllers.next();
        // Builds a fresh mapper per controller from game.fontCache; its a picks the branch below,
        // and its b supplies each axis value.
        a.a.a.a.a.c mapper = new a.a.a.a.a.c(controller, game.fontCache);

        Iterator buttonIterator = buttons.j();
        while (buttonIterator.hasNext()) {
          Integer button = (Integer) buttonIterator.next();
          // Each listed button goes to gamepadListener.c when mapper.a accepts it and to
          // gamepadListener.d otherwise, so each listed button is reported once per controller.
          if (mapper.a(button)) {
            delegate.gamepadListener.c(controller, button);
          } else {
            delegate.gamepadListener.d(controller, button);
          }
        }
        Iterator axisIterator = axes.j();
        while (axisIterator.hasNext()) {
          Integer axis = (Integer) axisIterator.next();
          float value = mapper.b(axis);
          delegate.gamepadListener.b(controller, axis.intValue(), value);
        }
      }
    }
  }

  @Override
  public boolean a_(int keycode) {
    return (delegate != null && delegate.a_(keycode));
  }

  @Override
  public boolean b(int keycode) {
    return (delegate != null && delegate.b(keycode));
  }

  @Override
  public boolean a(char character) {
    return (delegate != null && delegate.a(character));
  }

  @Override
  public boolean a(int x, int y, int pointer, int button) {
    return (delegate != null && delegate.a(x, y, pointer, button));
  }

  @Override
  public boolean b(int x, int y, int pointer, int button) {
    return (delegate != null && delegate.b(x, y, pointer, button));
  }

  @Override
  public boolean a(int x, int y, int pointer) {
    return (delegate != null && delegate.a(x, y, pointer));
  }

  @Override
  public boolean a(int x, int y) {
    return (delegate != null && delegate.a(x, y));
  }

  @Override
  public boolean a(float amountX, float amountY) {
    return (delegate != null && delegate.a(amountX, amountY));
  }

  /**
   * Both single-controller callbacks are empty and ignore enabled.
   */
  @Override
  public void a(b_2 controller) {}

  @Override
  public void b(b_2 controller) {}

  @Override
  public boolean a(b_2 controller, int buttonCode) {
    // Checked before delegate, so a disabled bridge refuses gamepad input even with a ship
    // attached.
    if (!enabled) { return false; }
    return (delegate != null && delegate.gamepadListener.a(controller, buttonCode));
  }

  @Override
  public boolean b(b_2 controller, int buttonCode) {
    if (!enabled) { return false; }
    return (delegate != null && delegate.gamepadListener.b(controller, buttonCode));
  }

  @Override
  public boolean a(b_2 controller, int axisCode, float value) {
    if (!enabled) { return false; }
    return (delegate != null && delegate.gamepadListener.a(controller, axisCode, value));
  }

  /**
   * Order 5 is the highest of the fixed orders here. Against BackKeyInput's 1, compareOrder gives
   * 1, so ascending sorts place this handler after it.
   */
  @Override
  public int compareOrder(Prioritized another) {
    return Integer.valueOf(5).compareTo(Integer.valueOf(another.getOrder()));
  }

  @Override
  public int getOrder() {
    return 5;
  }
}
