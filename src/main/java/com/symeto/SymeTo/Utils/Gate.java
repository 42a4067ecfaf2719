package com.symeto.SymeTo.Utils;

/** BooleanState under the name the boss sequences hand their shots to wait on. */
public class Gate extends BooleanState {
  public Gate(boolean enabled) {
    super(enabled);
  }
}
