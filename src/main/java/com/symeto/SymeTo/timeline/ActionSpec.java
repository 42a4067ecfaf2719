package com.symeto.SymeTo.timeline;

import com.symeto.SymeTo.Utils.suppliers.FloatSupplier;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * Base for specs whose createRunnable builds an action. The fields are public for subclasses and
 * callers.
 */
public abstract class ActionSpec {
  public int priority;
  /** The same value as priority (the emitter's delay), under the name the spec factory reads. */
  public int style;
  public PatternEnemy layer;
  public FloatSupplier pool;

  public abstract Runnable createRunnable();
}
