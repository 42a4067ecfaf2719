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
    // Ascending by priority; the boxed compare cannot overflow the way subtracting the two values
    // could.
    return Integer.valueOf(priority).compareTo(Integer.valueOf(another.getOrder()));
  }
}
