package com.symeto.SymeTo.audio;

import com.badlogic.gdx.g.j;
import com.badlogic.gdx.g.l;
import com.badlogic.gdx.g.m;
import com.symeto.SymeTo.billing.CompletionHandler;
import com.symeto.SymeTo.billing.ErrorCallback;
import com.symeto.SymeTo.billing.RestoreHandler;
import com.symeto.platform.PlatformBridge;

/**
 * Keeps one pending set of handlers per group (purchase, restore, consume). Each result clears its
 * whole group, so callers must set the handlers again before every new call.
 */
public final class AudioPlayer implements l {
  public final j billing;

  public CompletionHandler onComplete;
  public ErrorCallback onError;
  public Runnable onCancel;
  public RestoreHandler restoreHandler;
  public ErrorCallback errorCallback;
  public Runnable successAction;
  public ErrorCallback purchaseErrorHandler;

  private final PlatformBridge owner;

  /**
   * getGameStore() is read once here and kept for the life of this object.
   */
  public AudioPlayer(PlatformBridge services) {
    this.billing = services.getGameStore();
    this.owner = services;
  }

  public boolean isReady() {
    return billing.a();
  }

  public com.badlogic.gdx.g.d findItem(String id) {
    return billing.a(id);
  }

  public void start() {
    owner.applyProducts(this);
  }

  public void purchase(String id) {
    billing.b(id);
  }

  /** The shop's names: load buys the item (purchase), lookup finds its information (findItem). */
  public void load(String id) {
    purchase(id);
  }

  public com.badlogic.gdx.g.d lookup(String id) {
    return findItem(id);
  }

  /** The store connection, as the game closes it on exit. */
  public final AudioPlayer device = this;

  /** Releases the store connection. */
  public void close() {
    billing.dispose();
  }

  /** Restoring purchases, as the restore tab starts it once its handlers are set. */
  public final Restore purchases = new Restore();

  public final class Restore {
    /** Asks the store for the purchases made before; the result reaches restoreHandler. */
    public void start() {
      billing.purchaseRestore();
    }
  }

  @Override
  public void a() {
    if (successAction != null) {
      successAction.run();
    }
    // Clearing runs after the handler, so any handler the callback installs for the next purchase
    // is erased here.
    clearPurchaseHandlers();
  }

  @Override
  public void a(Throwable error) {
    if (purchaseErrorHandler != null) {
      purchaseErrorHandler.onError(error);
    }
    // The group is cleared even when no handler was set, so a later result never reaches an
    // earlier caller's handler.
    clearPurchaseHandlers();
  }

  @Override
  public void a(m[] transactions) {
    if (restoreHandler != null) {
      restoreHandler.onRestored(transactions);
    }
    // The transactions array is passed to restoreHandler as received.
    clearRestoreHandlers();
  }

  @Override
  public void b(Throwable error) {
    if (errorCallback != null) {
      errorCallback.onError(error);
    }
    clearRestoreHandlers();
  }

  @Override
  public void b(m transaction) {
    if (onComplete != null) {
      onComplete.onComplete();
    }
    clearConsumeHandlers();
  }

  @Override
  public void c(Throwable error) {
    if (onError != null) {
      onError.onError(error);
    }
    clearConsumeHandlers();
  }

  @Override
  public void c() {
    if (onCancel != null) {
      onCancel.run();
    }
    clearConsumeHandlers();
  }

  private void clearPurchaseHandlers() {
    successAction = null;
    purchaseErrorHandler = null;
  }

  private void clearRestoreHandlers() {
    errorCallback = null;
    restoreHandler = null;
  }

  private void clearConsumeHandlers() {
    onComplete = null;
    onError = null;
    onCancel = null;
  }
}
