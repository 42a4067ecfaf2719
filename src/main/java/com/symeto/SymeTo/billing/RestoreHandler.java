/*
 * Abstract callback whose single onRestored hook receives an array of m values named transactions.
 */
package com.symeto.SymeTo.billing;

import com.badlogic.gdx.g.m;

public abstract class RestoreHandler {
  public abstract void onRestored(m[] transactions);
}
