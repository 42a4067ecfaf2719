package com.symeto.SymeTo.Utils;

/** RandomScheduler under the name the spell cards pick their step lists by. */
public class ActionSelector extends RandomScheduler {
  public ActionSelector(RandomSource random, boolean flag) {
    super(random, flag);
  }
}
