/*
 * Runnable base that adds a public locked flag for callers to check.
 */
package com.symeto.SymeTo.callbacks;

public abstract class LockableRunnable implements Runnable
{
   public boolean locked;
}
