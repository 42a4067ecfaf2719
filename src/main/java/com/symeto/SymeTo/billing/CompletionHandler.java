/*
 * Abstract callback with a single onComplete hook that takes no arguments and returns nothing.
 */
package com.symeto.SymeTo.billing;

public abstract class CompletionHandler {
  public abstract void onComplete();
}
