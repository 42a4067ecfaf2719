/*
 * Extends the base h with a priority fixed at construction and compares by it, so instances sit
 * among other Prioritized handlers in ascending priority. For example, priority 2 against
 * ControllerInput's 5 yields -1. The three wrappers below only forward to the base class's
 * overloaded a.
 */
package com.symeto.SymeTo.input;

public class PrioritizedActor extends com.badlogic.gdx.h.a.h implements Prioritized {
  private int priority;

  public PrioritizedActor(com.badlogic.gdx.utils.c.d layout, com.badlogic.gdx.graphics.g2d.b_2 batch, int priority) {
    super(layout, batch);
    this.priority = priority;
  }

  @Override
  public final int getOrder() {
    return priority;
  }

  @Override
  public final int compareOrder(Prioritized another) {
    return Integer.valueOf(priority).compareTo(Integer.valueOf(another.getOrder()));
  }

  /** The stage's addActor, draw and addAction under the names the replay screen calls them by. */
  public final void addActor(com.badlogic.gdx.h.a.b_2 actor) {
    a(actor);
  }

  public final void draw() {
    a();
  }

  public final void addAction(com.badlogic.gdx.h.a.a_2 action) {
    a(action);
  }
}
