/*
 * Spawns effect actors on the stage as pointers go down and drag. Every event reuses one Vector2,
 * which is passed through stage.a before its components place the effect. One TouchPoint slot per
 * pointer remembers where the last drag effect was placed. pointFor matches pointers to slots, and
 * release marks a slot inactive so a later pointer can reuse it. All handlers return false.
 */
package com.symeto.SymeTo.input;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.n;
import com.symeto.SymeTo.ui.EffectActor;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class TouchDragInput implements n {
  private GameScreen game;
  private com.badlogic.gdx.h.a.h stage;

  /**
   * Compared as a square against the squared distance, so a move must exceed 40 units (1600
   * squared) from the last spawn point.
   */
  private int dragThreshold = 40;
  private Vector2 touchPosition;
  private com.badlogic.gdx.utils.a_2<TouchPoint> touches;

  public TouchDragInput(GameScreen screen, com.badlogic.gdx.h.a.h stage) {
    this.game = screen;
    this.stage = stage;
    touchPosition = new Vector2();
    touches = new com.badlogic.gdx.utils.a_2<TouchPoint>();
  }

  @Override
  public boolean a(int screenX, int screenY, int pointer, int button) {
    EffectActor touched = new EffectActor(game.loader.effects.touchEffect.b());
    touchPosition.a(screenX, screenY);
    stage.a(touchPosition);
    stage.a(touched);
    touched.setPosition(touchPosition.a, touchPosition.b);

    // Only claims or re-finds the slot; the returned point is unused here. A new or reused slot
    // keeps the far sentinel coordinates, so its first drag always spawns an effect.
    pointFor(pointer);

    return false;
  }

  @Override
  public boolean b(int screenX, int screenY, int pointer, int button) {
    // For a pointer with no active slot, pointFor claims one, and it is marked inactive again
    // right away.
    TouchPoint released = pointFor(pointer);
    released.active = false;

    return false;
  }

  @Override
  public boolean a(int screenX, int screenY, int pointer) {
    touchPosition.a(screenX, screenY);
    stage.a(touchPosition);

    TouchPoint dragged = pointFor(pointer);

    // Spawn a trail effect once the pointer has moved far enough from the last one
    float dx = touchPosition.a - dragged.x;
    float dy = touchPosition.b - dragged.y;
    // Example: with the last spawn at (0,0), a pointer at (30,30) gives 1800 > 1600 and spawns an
    // effect. At (20,30) it gives 1300, nothing happens and the anchor stays put.
    if (dx * dx + dy * dy > dragThreshold * dragThreshold) {
      dragged.x = touchPosition.a;
      dragged.y = touchPosition.b;

      EffectActor touched = new EffectActor(game.loader.effects.dragEffect.b());
      stage.a(touched);
      touched.setPosition(touchPosition.a, touchPosition.b);
    }

    return false;
  }

  @Override
  public boolean a(int screenX, int screenY) {
    return false;
  }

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
  public boolean a(float amountX, float amountY) {
    return false;
  }

  private TouchPoint pointFor(int pointer) {
    Iterator iterator = touches.j();
    while (iterator.hasNext()) {
      TouchPoint point = (TouchPoint) iterator.next();
      // Matches on pointerId among active slots only.
      if (point.active && point.pointerId == pointer) { return point; }
    }
    // Reused slots are reset to the sentinel position so their first drag spawns. The list never
    // shrinks, so it grows only to the most pointers ever held at once.
    Iterator free = touches.j();
    while (free.hasNext()) {
      TouchPoint point = (TouchPoint) free.next();
      if (point.active == false) { point.pointerId = pointer; point.x = point.y = -10000000; point.active = true; return point; }
    }
    TouchPoint point = new TouchPoint(pointer);
    touches.a(point);

    return point;
  }

  final class TouchPoint {
    private TouchDragInput owner = TouchDragInput.this;

    float x = -10000000, y = -10000000;
    boolean active = true;
    int pointerId;

    public TouchPoint(int pointerId) { this.pointerId = pointerId; }
  }
}
