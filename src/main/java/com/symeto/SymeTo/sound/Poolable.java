package com.symeto.SymeTo.sound;

/**
 * 可回收对象
 */
public abstract interface Poolable
{
  /**
   * Called by ObjectPool when the delay bucket holding this object is recycled.
   */
  public abstract void reset();

  /** Hook for what an object clears of its own when it is reset; empty unless overridden. */
  public default void onReset() { }
}
