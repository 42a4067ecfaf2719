package com.symeto;

import com.symeto.SymeTo.callbacks.LockableRunnable;

/**
 * The callback may be null. AndroidGameServices assigns it through setInterstitialCallback.
 */
public abstract class AdRunnable implements Runnable {
	/** Notified when the ad has finished or failed. */
	LockableRunnable callback;
}
