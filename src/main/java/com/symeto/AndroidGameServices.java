package com.symeto;

import android.content.Context;

import com.badlogic.gdx.g.h;
import com.badlogic.gdx.g.i;
import com.badlogic.gdx.g.j;
import com.badlogic.gdx.g.l;
import com.symeto.SymeTo.Utils.Callback;
import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.direction.Upgrade;
import com.symeto.SymeTo.store.ProductCatalog;
import com.symeto.services.GameServices;
import com.google.android.play.core.a.t;
import com.google.android.play.core.d.e;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;
import com.google.android.play.core.review.f;
import com.google.android.play.core.review.k;

import java.util.Map;

/**
 * Every hook field below is null until AndroidLauncher assigns it, so calling a hook method before
 * then throws NullPointerException.
 */
public final class AndroidGameServices extends GameServices {
	public AndroidGameServices(final AndroidLauncher activity) {
		this.activity = activity;
	}

	@Override
	public String getUserToken() {
		return "Dont need";
	}

	@Override
	public void requestReview() {
		Context context = t.a(activity);
		final b_2 manager = new f(new k(context));
		// The launch call needs the result of the first request, so it runs only inside that
		// request's callback.
		manager.a().a(new com.google.android.play.core.d.a_2<ReviewInfo>() {
			@Override
			public void a(e<ReviewInfo> task) {
				ReviewInfo reviewInfo;
				try {
					reviewInfo = task.b();
				} catch (RuntimeException ex) {
					return;
				}
				manager.a(activity, reviewInfo).a(new com.google.android.play.core.d.a_2<Void>() {
					@Override
					public void a(e<Void> task) { }
				});
			}
		});
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	AdRunnable interstitialTask;
	Runnable initAdsCallback;
	Runnable adClosedCallback;
	Callback rewardListener;

	@Override
	public void start() {
		initAdsCallback.run();
	}
	
	@Override
	public void stop() {
		interstitialTask.run();
	}

	@Override
	public void addEffect(LockableRunnable callback) {
		// This sets the callback on the single shared task, so it applies to every later
		// interstitial until it is replaced.
		interstitialTask.callback = callback;
	}
	
	@Override
	public void hideBanner() {
		adClosedCallback.run();
	}

	@Override
	public void addListener(Upgrade upgrade) {
		rewardListener.run(upgrade);
	}

	@Override
	public void setPersonalized(boolean enabled) {

	}

	j gameStore;

	@Override
	public j getGameStore() {
		return gameStore;
	}

	@Override
	public void applyProducts(l listener) {
		// A new catalog is built on every call, with one h per product made from that entry's
		// value and key.
		com.badlogic.gdx.g.k catalog = new com.badlogic.gdx.g.k();
		for (Map.Entry<String, i> entry : new ProductCatalog().products.entrySet()) {
			catalog.a(new h().a(entry.getValue()).a(entry.getKey()));
		}
		gameStore.a(listener, catalog, true);
	}

	AndroidLauncher activity;
}
