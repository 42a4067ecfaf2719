package com.symeto.SymeTo.Persistence;

/**
 * The game's save data: one object per libGDX preferences file. GameScreen creates it once, before
 * the assets, and every other part reads it as game.saveManager.
 */
public final class PersistenceManager
{
  public final SettingsManager settings = new SettingsManager();
  public final StatisticsManager statistics = new StatisticsManager();
  /** statistics under the name a practice played again counts its boss practice by. */
  public final StatisticsManager replayBuffer = statistics;
  public final OthersPreference others = new OthersPreference();
  public final GameEventPreference gameEvent = new GameEventPreference();
  public final InAppPurchasePreference inAppPurchase = new InAppPurchasePreference();
  public final RewardPreference rewards = new RewardPreference();
  public final ConsentPreference consent = new ConsentPreference();
  public final LevelsAttemptPreference installation = new LevelsAttemptPreference();
  public final LevelsClearedPreference levelsCleared = new LevelsClearedPreference();
  /** levelsCleared under the names the difficulty tab reads it by. */
  public final LevelsClearedPreference clears = levelsCleared;
  public final LevelsClearedPreference bestClears = levelsCleared;
  public final LevelsPerfectClearedPreference levelsPerfectCleared = new LevelsPerfectClearedPreference();
  public final HighScorePreference highScores = new HighScorePreference();
  public final UpgradePreference upgrades = new UpgradePreference();
  public final CoinPreference wallet = new CoinPreference();
  /** wallet under the name the result window's actions pay coins in and the practice price out by. */
  public final CoinPreference stageLog = wallet;
  public final ExperiencePreference experience = new ExperiencePreference();
  public final AchievementPreference achievementPreference = new AchievementPreference();
  public final ReplayPreference replayPrefs = new ReplayPreference();
  public final ControllerPreference controllerPrefs = new ControllerPreference();
  public final WarningPreference prefs = new WarningPreference();
  /** settings under the name the loading screen hands to its viewport. */
  public final SettingsManager progress = settings;
  /** others under the name the tutorial popups read it by. */
  public final OthersPreference othersPreference = others;
  /** settings under the name the effects read their switches by. */
  public final SettingsManager options = settings;
  /** others under the names the level tabs read the new levels by, and the milestones are kept in. */
  public final OthersPreference newStage = others;
  public final OthersPreference newLevels = others;
  public final OthersPreference milestones = others;
  /** gameEvent under the name the replay screen records the played level in. */
  public final GameEventPreference status = gameEvent;
  /** gameEvent under the name the daily rewards zero its pending plays by. */
  public final GameEventPreference dailyData = gameEvent;
  /** rewards under the name the doubled daily reward reads it by. */
  public final RewardPreference claims = rewards;
  /** inAppPurchase under the name the item panel counts the owned skus by. */
  public final InAppPurchasePreference collection = inAppPurchase;
  /** The unlock registrations, set by GameScreen once they are all made. */
  public UnlockStore unlockStore;
  
  {
    this.settings.others = this.others;
    this.settings.prefs = this.controllerPrefs.preferences;
  }
  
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
    this.levelsCleared.preferences.flush();
    this.levelsPerfectCleared.preferences.flush();
    this.highScores.preferences.flush();
    this.upgrades.preferences.flush();
    this.wallet.preferences.flush();
    this.experience.preferences.flush();
    this.achievementPreference.preferences.flush();
    this.replayPrefs.preferences.flush();
    this.controllerPrefs.preferences.flush();
    this.prefs.preferences.flush();
  }
  
  /**
   * Erases the game progress: statistics, the last games, rewards, level attempts, cleared levels,
   * high scores, coins, upgrades, experience and claimed achievements. Settings, consent,
   * purchases, the one-off flags, replays and controller settings are kept.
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
    clear(this.levelsCleared.preferences);
    clear(this.levelsPerfectCleared.preferences);
    clear(this.highScores.preferences);
    clear(this.wallet.preferences);
    clear(this.upgrades.preferences);
    clear(this.experience.preferences);
    clear(this.achievementPreference.preferences);
  }
  
  private static void clear(com.badlogic.gdx.Preferences paramPreferences)
  {
    paramPreferences.clear();
    paramPreferences.flush();
  }
}
