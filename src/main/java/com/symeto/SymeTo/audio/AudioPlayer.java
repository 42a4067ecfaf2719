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

  public CompletionHandler consumeHandler;
  public ErrorCallback consumeErrorHandler;
  public Runnable cancelAction;
  public RestoreHandler restoreHandler;
  public ErrorCallback restoreErrorHandler;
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
    if (restoreErrorHandler != null) {
      restoreErrorHandler.onError(error);
    }
    clearRestoreHandlers();
  }

  @Override
  public void b(m transaction) {
    if (consumeHandler != null) {
      consumeHandler.onComplete();
    }
    clearConsumeHandlers();
  }

  @Override
  public void c(Throwable error) {
    if (consumeErrorHandler != null) {
      consumeErrorHandler.onError(error);
    }
    clearConsumeHandlers();
  }

  @Override
  public void c() {
    if (cancelAction != null) {
      cancelAction.run();
    }
    clearConsumeHandlers();
  }

  private void clearPurchaseHandlers() {
    successAction = null;
    purchaseErrorHandler = null;
  }

  private void clearRestoreHandlers() {
    restoreErrorHandler = null;
    restoreHandler = null;
  }

  private void clearConsumeHandlers() {
    consumeHandler = null;
    consumeErrorHandler = null;
    cancelAction = null;
  }
}
