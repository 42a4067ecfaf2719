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
}
