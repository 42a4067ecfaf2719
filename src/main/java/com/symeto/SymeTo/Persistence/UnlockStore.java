package com.symeto.SymeTo.Persistence;

import com.symeto.SymeTo.UnlockManager;

/**
 * The save data's handle on the unlock registrations (characters, levels), built by GameScreen once
 * the UnlockManager holds them all.
 */
public final class UnlockStore
{
  public final UnlockManager unlocks;
  
  public UnlockStore(UnlockManager paramUnlockManager)
  {
    this.unlocks = paramUnlockManager;
  }
}
