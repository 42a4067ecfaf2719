package com.symeto.SymeTo.timeline;

import com.symeto.SymeTo.Utils.functional.FloatSupplier;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * Base for specs whose createRunnable builds an action. The fields are public for subclasses and
 * callers.
 */
public abstract class ActionSpec {
  public int priority;
  public PatternEnemy layer;
  public FloatSupplier pool;

  public abstract Runnable createRunnable();
}
