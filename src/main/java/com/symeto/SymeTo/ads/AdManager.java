package com.symeto.SymeTo.ads;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.Utils.TaskQueue;
import com.symeto.SymeTo.direction.Upgrade;

/** Forwards calls to a delegate unless it is locked. */
public final class AdManager implements TaskQueue
{
   private final PersistenceManager settings;
   private final TaskQueue delegate;

   /**
    * isLocked is evaluated again on every call, so a change in the settings applies from the next
    * call without rebuilding this wrapper.
    */
   public AdManager(TaskQueue delegate, PersistenceManager settings)
   {
      this.settings = settings;
      this.delegate = delegate;
   }

   public final boolean isLocked()
   {
      // Locked whenever the consent flag is off or the in-app purchase test passes; either
      // condition alone blocks forwarding.
      return !settings.consent.locked.enabled || settings.inAppPurchase.test();
   }

   @Override public final void start()
   {
      // While locked, each forwarding method returns silently: the call is dropped, not queued,
      // and the delegate never sees it.
      if (isLocked()) return;
      delegate.start();
   }

   @Override public final void setPersonalized(boolean isPaused)
   {
      if (isLocked()) return;
      delegate.setPersonalized(isPaused);
   }

   public final float bannerHeight()
   {
      if (isLocked()) return 0;
      else return 0;
   }

   @Override public final void stop()
   {
      if (isLocked()) return;
      delegate.stop();
   }

   @Override public final void hideBanner()
   {
      if (isLocked()) return;
      delegate.hideBanner();
   }

   @Override public final void addEffect(LockableRunnable effect)
   {
      if (isLocked()) return;
      delegate.addEffect(effect);
   }

   @Override public final void addListener(Upgrade upgrade)
   {
      if (isLocked()) return;
      delegate.addListener(upgrade);
   }

   @Override public final void add(Runnable transform)
   {
      if (isLocked()) return;
      delegate.add(transform);
   }

   @Override public final void addOnStart(Runnable transform)
   {
      if (isLocked()) return;
      delegate.addOnStart(transform);
   }

   @Override public final void addOnUpdate(Runnable transform)
   {
      if (isLocked()) return;
      delegate.addOnUpdate(transform);
   }

   @Override public final void addOnEnd(Runnable transform)
   {
      if (isLocked()) return;
      delegate.addOnEnd(transform);
   }

   @Override public final void addOnStartOnce(Runnable transform)
   {
      if (isLocked()) return;
      delegate.addOnStartOnce(transform);
   }

   @Override public final void addOnStop(Runnable transform)
   {
      if (isLocked()) return;
      delegate.addOnStop(transform);
   }
}
