package com.symeto.SymeTo.b;

/**
 * Runnable carrying a public locked flag that callers set and check.
 */
public abstract class LockableRunnable implements Runnable
{
   public boolean locked;
}
