package com.symeto.SymeTo.Persistence;

import com.badlogic.gdx.Preferences;
import com.symeto.SymeTo.Utils.TextFormatter;

/**
 * Rewards in the "Reward" preferences. A watched rewarded ad activates the reward, which gives one
 * extra life until it is used; a claimed daily mission grants several ("reward-remaining"). The
 * daily missions keep their day counter ("daily-mission-incremented-times", "daily-mission-day")
 * and the claimed mission ids ("claimed-daily-rewards") here too.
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
  
  public final int getRemaining()
  {
    return this.preferences.getInteger("reward-remaining", 0);
  }
  
  public final void grant(int paramInt)
  {
    this.preferences.putInteger("reward-remaining", Math.max(getRemaining() + paramInt, 0));
    this.preferences.flush();
  }
  
  /**
   * Uses one reward; does nothing when none is left.
   */
  public final void consume()
  {
    this.preferences.putInteger("reward-remaining", Math.max(getRemaining() - 1, 0));
    this.preferences.flush();
  }
  
  public final int getDailyMissionIncrementedTimes()
  {
    return this.preferences.getInteger("daily-mission-incremented-times", 0);
  }
  
  public final com.badlogic.gdx.utils.a_2<String> getClaimedDailyRewards()
  {
    return TextFormatter.parseStrings(this.preferences.getString("claimed-daily-rewards", ""));
  }
  
  public final boolean isDailyRewardClaimed(String paramString)
  {
    return getClaimedDailyRewards().a(paramString, false);
  }
  
  /** True while a granted reward is still unused; the doubled daily reward is not offered then. */
  public final boolean isComplete()
  {
    return isActive();
  }
}
