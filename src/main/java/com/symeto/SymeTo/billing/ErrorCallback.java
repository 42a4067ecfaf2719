/*
 * Abstract callback whose single onError hook is handed one Throwable and returns nothing.
 */
package com.symeto.SymeTo.billing;

public abstract class ErrorCallback {
  public abstract void onError(Throwable error);
}
