package com.symeto.SymeTo.Utils;

/**
 * A gate shared by a group of shots: they hold until it is released (set true). BooleanState
 * under the name the petal patterns use.
 */
public class ColorFilter extends BooleanState {
  public ColorFilter(boolean released) {
    super(released);
  }
}
