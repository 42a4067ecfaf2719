package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;

/**
 * Rewards in the "Reward" preferences. A watched rewarded ad activates the reward, which gives one
 * extra life until it is used.
 */
public final class RewardPreference
  extends PreferenceBase
{
  public final Preferences preferences = com.badlogic.gdx.i.a.getPreferences("Reward");
  
  RewardPreference() {}
  
  public final boolean isActive()
  {
    return this.preferences.getInteger("reward-remaining", 0) > 0;
  }
  
  public final void activate()
  {
    this.preferences.putInteger("reward-remaining", 1);
    this.preferences.flush();
  }
}
