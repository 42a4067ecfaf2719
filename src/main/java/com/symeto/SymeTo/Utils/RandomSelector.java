package com.symeto.SymeTo.Utils;

/** RandomScheduler under the name the spell cards pick their step lists by. */
public class RandomSelector extends RandomScheduler {
  public RandomSelector(RandomSource random, boolean flag) {
    super(random, flag);
  }
}
