package com.symeto.SymeTo.Utils;

/**
 * Picks the next script to run from those added: RandomScheduler under the name the spell
 * scripts use.
 */
public class ScriptSelector extends RandomScheduler {
  public ScriptSelector(RandomSource random, boolean avoidRepeat) {
    super(random, avoidRepeat);
  }
}
