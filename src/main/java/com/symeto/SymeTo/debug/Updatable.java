/*
 * One no-argument method, update2, for types that something else updates.
 */
package com.symeto.SymeTo.debug;

public interface Updatable {
  void update2();
}
