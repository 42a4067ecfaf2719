package com.symeto.platform;

import com.badlogic.gdx.g.j;
import com.badlogic.gdx.g.l;
import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.direction.Upgrade;

/**
 * What the game asks of the platform it runs on: ads, the store, the review prompt and sign-in.
 * GameScreen receives it from the launcher.
 */
public interface PlatformBridge {
	String getUserToken();

	void requestReview();

	boolean isSignedIn();

	/** Ads are not started until this is called. */
	void initializeAds();

	void showInterstitial();

	/** The callback's locked flag is true after a shown interstitial, false when it failed. */
	void setInterstitialCallback(LockableRunnable callback);

	void onAdClosed();

	/** Shows the rewarded ad for the upgrade; the outcome reaches the reward hooks below. */
	void showReward(Upgrade upgrade);

	void setAdsEnabled(boolean enabled);

	j getGameStore();

	/** Installs the product catalog in the store, with the listener for its results. */
	void applyProducts(l listener);

	/** Runs when a rewarded ad starts showing. */
	void setOnStarted(Runnable hook);

	/** Runs when a rewarded ad was watched to the end. */
	void setOnRewarded(Runnable hook);

	/** Runs whenever a shown rewarded ad closes, after the reward hook. */
	void setOnClosed(Runnable hook);

	/** Runs when a rewarded ad could not be loaded or shown. */
	void setOnFailed(Runnable hook);
}
