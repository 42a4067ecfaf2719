package com.symeto.SymeTo.timeline;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.ReflectComponentPool;

/**
 * createEvent runs each time the scheduler reaches this spawner's frame. reset hands it to owner
 * when one is set.
 */
public abstract class EventSpawner implements ad.a_2, Poolable
{
  public abstract TimelineEvent createEvent();

  public ReflectComponentPool owner;

  @Override
  public final void reset() {
    if (this.owner != null)
      this.owner.b(this);
  }

  @Override
  public void t_() { reset4(); }

  /** Clears what a subclass holds when its pool takes it back; subclasses extend it. */
  public void reset4() { }
}
