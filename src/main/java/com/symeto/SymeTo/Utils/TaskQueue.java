package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.direction.Upgrade;

/**
 * Lifecycle hooks around a queue of runnables; implementations decide when the start, update, stop
 * and end hooks fire.
 */
public interface TaskQueue {
  public void addOnStart(Runnable callback);
  public void start();
  public void addEffect(LockableRunnable effects);
  public void addOnStartOnce(Runnable callback);
  public void add(Runnable callback);
  public void stop();
  public void addOnStop(Runnable callback);
  public void addOnUpdate(Runnable callback);
  public void addOnEnd(Runnable callback);
  public void hideBanner();
  public void setPersonalized(boolean bool);
  public void addListener(Upgrade listener);

  // The rewarded ad's hooks under the names the screens that offer a reward use. Each screen
  // clears them in one order: closed, failed, rewarded, started, skipped, retry.
  /** Runs when the ad closes (addOnStop). */
  default void setOnClosed(Runnable callback) { addOnStop(callback); }
  default void setOnClaim(Runnable callback) { addOnStop(callback); }
  default void setOnStart(Runnable callback) { addOnStop(callback); }

  /** Runs when the ad fails to show (add). */
  default void setOnFailed(Runnable callback) { add(callback); }
  default void setOnClaimRetry(Runnable callback) { add(callback); }
  default void setOnCancel(Runnable callback) { add(callback); }

  /** Runs when the reward is earned (addOnEnd). */
  default void setOnRewarded(Runnable callback) { addOnEnd(callback); }
  default void setOnDoubleClaim(Runnable callback) { addOnEnd(callback); }
  default void setOnFinish(Runnable callback) { addOnEnd(callback); }

  /** Runs when the ad starts showing (addOnStart). */
  default void setOnStarted(Runnable callback) { addOnStart(callback); }
  default void setOnOpened(Runnable callback) { addOnStart(callback); }
  default void setOnDoubleClaimRetry(Runnable callback) { addOnStart(callback); }
  default void setOnReset(Runnable callback) { addOnStart(callback); }

  /** Runs when the ad is skipped (addOnStartOnce). */
  default void setOnSkipped(Runnable callback) { addOnStartOnce(callback); }
  default void setOnError(Runnable callback) { addOnStartOnce(callback); }
  default void setOnDoubleRetry(Runnable callback) { addOnStartOnce(callback); }
  default void setOnSkip(Runnable callback) { addOnStartOnce(callback); }

  /** Runs when the offer should be shown again (addOnUpdate). */
  default void setOnRetry(Runnable callback) { addOnUpdate(callback); }
  default void setOnDone(Runnable callback) { addOnUpdate(callback); }
  default void setOnAbort(Runnable callback) { addOnUpdate(callback); }

  /** Shows the rewarded ad for upgrade (addListener). */
  default void show(Upgrade upgrade) { addListener(upgrade); }
  default void request(Upgrade upgrade) { addListener(upgrade); }
  default void unlock(Upgrade upgrade) { addListener(upgrade); }
  default void recordUpgrade(Upgrade upgrade) { addListener(upgrade); }

  /** Sets the callback of the interstitial ad (addEffect). */
  default void setCallback(LockableRunnable callback) { addEffect(callback); }
}
