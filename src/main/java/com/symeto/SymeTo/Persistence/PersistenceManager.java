package com.symeto.SymeTo.Persistence;

/**
 * The game's save data: one object per libGDX preferences file. GameScreen creates it once, before
 * the assets, and every other part reads it as game.saveManager.
 */
public final class PersistenceManager
{
  public final SettingsManager settings = new SettingsManager();
  public final StatisticsManager statistics = new StatisticsManager();
  public final OthersPreference others = new OthersPreference();
  public final GameEventPreference gameEvent = new GameEventPreference();
  public final InAppPurchasePreference inAppPurchase = new InAppPurchasePreference();
  public final RewardPreference rewards = new RewardPreference();
  public final ConsentPreference consent = new ConsentPreference();
  public final LevelsAttemptPreference installation = new LevelsAttemptPreference();
  
  /**
   * Writes every part to disk at once. The settings flush themselves shortly after each change.
   */
  public final void save()
  {
    this.statistics.preferences.flush();
    this.others.preferences.flush();
    this.gameEvent.preferences.flush();
    this.inAppPurchase.preferences.flush();
    this.rewards.preferences.flush();
    this.consent.preferences.flush();
    this.installation.preferences.flush();
  }
  
  /**
   * Erases the game progress: statistics, the last games, rewards and level attempts. Settings,
   * consent, purchases and the one-off flags are kept.
   */
  public final void clearAll()
  {
    this.statistics.clearStatistics();
    this.gameEvent.preferences.clear();
    this.gameEvent.preferences.flush();
    this.rewards.preferences.clear();
    this.rewards.preferences.flush();
    this.installation.preferences.clear();
    this.installation.preferences.flush();
  }
}
