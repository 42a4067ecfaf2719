package com.symeto.services;

import com.symeto.platform.PlatformBridge;

/**
 * Base of the platform's services. The reward hooks are set by the game and read by the platform
 * when a rewarded ad starts, pays out, closes or fails; each may be null.
 */
public abstract class GameServices implements PlatformBridge {
	public Runnable onRewardStarted;
	public Runnable onRewardEarned;
	public Runnable onRewardClosed;
	public Runnable onRewardFailed;

	@Override
	public void addOnStart(Runnable hook) {
		onRewardStarted = hook;
	}

	@Override
	public void addOnEnd(Runnable hook) {
		onRewardEarned = hook;
	}

	@Override
	public void addOnStop(Runnable hook) {
		onRewardClosed = hook;
	}

	@Override
	public void add(Runnable hook) {
		onRewardFailed = hook;
	}

	/** The Android side has no event for this hook, so it is not kept. */
	@Override
	public void addOnStartOnce(Runnable hook) {
	}

	/** The Android side has no event for this hook, so it is not kept. */
	@Override
	public void addOnUpdate(Runnable hook) {
	}

	/** The page the review popup opens: the user token's slot (see b()). */
	@Override
	public String a() {
		return getUserToken();
	}

	/** Whether the review popup opens a() rather than the in-app review: signed-in platforms do. */
	@Override
	public boolean b() {
		return isSignedIn();
	}

	/** The in-app review. */
	@Override
	public void c() {
		requestReview();
	}
}
