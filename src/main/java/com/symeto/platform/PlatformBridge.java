package com.symeto.platform;

import com.badlogic.gdx.g.j;
import com.badlogic.gdx.g.l;
import com.symeto.SymeTo.Utils.TaskQueue;

/**
 * What the game asks of the platform it runs on: the ads (the TaskQueue half), the store, the
 * review prompt and sign-in. GameScreen receives it from the launcher and hands its ad half to
 * AdManager.
 */
public interface PlatformBridge extends TaskQueue {
	String getUserToken();

	void requestReview();

	boolean isSignedIn();

	j getGameStore();

	/** Installs the product catalog in the store, with the listener for its results. */
	void applyProducts(l listener);

	/**
	 * The review prompt's three steps under the names the popup calls them by: where b() holds,
	 * the popup opens the page a() gives; elsewhere it asks c() for the in-app review.
	 */
	String a();

	boolean b();

	void c();
}
