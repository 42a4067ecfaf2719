package com.symeto.desktop;

import com.badlogic.gdx.g.j;
import com.badlogic.gdx.g.k;
import com.badlogic.gdx.g.l;
import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.direction.Upgrade;
import com.symeto.services.GameServices;

/**
 * The game's platform services on the desktop: no ads (an interstitial ends at once, unshown, and a
 * rewarded ad fails), no review prompt, no sign-in, and the billing stand-in as the store, where
 * nothing is paid.
 */
public final class DesktopGameServices extends GameServices {
	private final j gameStore = new com.badlogic.gdx.g.a.a.a_2(null);
	private LockableRunnable interstitialCallback;

	@Override
	public String getUserToken() {
		return "";
	}

	@Override
	public void requestReview() {
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public j getGameStore() {
		return gameStore;
	}

	@Override
	public void applyProducts(l listener) {
		gameStore.a(listener, new k(), true);
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
		if (interstitialCallback != null) {
			interstitialCallback.locked = false;
			interstitialCallback.run();
		}
	}

	@Override
	public void addEffect(LockableRunnable callback) {
		interstitialCallback = callback;
	}

	@Override
	public void hideBanner() {
	}

	@Override
	public void addListener(Upgrade upgrade) {
		if (onRewardFailed != null) onRewardFailed.run();
	}

	@Override
	public void setPersonalized(boolean enabled) {
	}
}
