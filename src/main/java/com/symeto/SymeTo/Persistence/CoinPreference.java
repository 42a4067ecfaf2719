package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * The player's coins, in the "Coin" preferences: "coin" is what can be spent, "total-coin" all
 * coins ever earned (shown in the statistics).
 */
public final class CoinPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Coin");
  
  CoinPreference() {}
  
  public final int getCoins()
  {
    return this.preferences.getInteger("coin", 0);
  }
  
  public final boolean canAfford(int paramInt)
  {
    return getCoins() >= paramInt;
  }
  
  public final void addCoins(int paramInt)
  {
    this.preferences.putInteger("coin", Math.max(getCoins() + paramInt, 0));
    this.preferences.putInteger("total-coin", Math.max(this.preferences.getInteger("total-coin", 0) + paramInt, 0));
    this.preferences.flush();
  }
  
  /**
   * Never goes below zero coins.
   */
  public final void spend(int paramInt)
  {
    this.preferences.putInteger("coin", Math.max(getCoins() - paramInt, 0));
    this.preferences.flush();
  }

  /** spend under the name a practice played again pays its price by. */
  public final void record(int paramInt)
  {
    spend(paramInt);
  }

  /** addCoins under the name the result window pays a play's coins in by. */
  public final void save(int paramInt)
  {
    addCoins(paramInt);
  }
}
