package com.symeto.SymeTo.Utils;

/** RandomScheduler under the name the spell cards pick their step lists by. */
public class ActionSchedule extends RandomScheduler {
  public ActionSchedule(RandomSource random, boolean flag) {
    super(random, flag);
  }
}
