package com.symeto;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import barsoosayque.libgdxoboe.OboeAudio;

import com.badlogic.gdx.b.a.c;
import com.badlogic.gdx.b.a.e;
import com.symeto.SymeTo.Utils.Callback;
import com.symeto.SymeTo.callbacks.LockableRunnable;
import com.symeto.SymeTo.direction.Upgrade;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Hosts the game view and holds the Unity Ads state for three placements. Each placement is
 * preloaded after initialization and again after every show that completes.
 */
public class AndroidLauncher extends com.badlogic.gdx.b.a.a_2 {

	private final String gameId = "UNITY_GAME_ID";
	/**
	 * Test ads are requested whenever the build is not a release.
	 */
	private final Boolean testMode =  !GameConstants.release;
	private AndroidGameServices services;
	/**
	 * This flag is set true only in the initialization callback. Until then, every ad request ends
	 * at once without contacting the SDK.
	 */
	boolean initialized = false;

	private final String interstitialPlacementId = "Interstitial_1_0_2";
	/**
	 * True once a preload finishes, and cleared when that ad is shown. When it is false, a request
	 * loads and shows on demand.
	 */
	boolean interstitialReady = false;
	AdRunnable interstitialTask = new AdRunnable() {
		@Override
		public void run() {
			// The callback's locked flag is false on every failure path and true only after a show
			// completes, whatever its completion state.
			if (!initialized) {
				LockableRunnable callback = interstitialTask.callback;
				if (callback != null) {
					callback.locked = false;
					callback.run();
				}
				return;
			}

			if (interstitialReady) {
				UnityAds.show(AndroidLauncher.this, interstitialPlacementId, new UnityAdsShowOptions(), interstitialShowListener);
				interstitialReady = false;
			} else {
				// An on-demand load shows the ad as soon as it arrives and never sets
				// interstitialReady.
				UnityAds.load(interstitialPlacementId, new IUnityAdsLoadListener() {
					@Override
					public void onUnityAdsAdLoaded(String placementId) {
						UnityAds.show(AndroidLauncher.this, interstitialPlacementId, new UnityAdsShowOptions(), interstitialShowListener);
					}
					@Override
					public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
						LockableRunnable callback = interstitialTask.callback;
						if (callback != null) {
							callback.locked = false;
							callback.run();
						}
					}
				});
			}
		}
	};
	IUnityAdsShowListener interstitialShowListener = new IUnityAdsShowListener() {
		@Override
		public void onUnityAdsShowStart(String placementId) {

		}

		@Override
		public void onUnityAdsShowClick(String placementId) {

		}

		@Override
		public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
			LockableRunnable callback = interstitialTask.callback;
			if (callback != null) {
				callback.locked = true;
				callback.run();
			}
			// This preloads the next interstitial. Its listener only marks it ready, so if the
			// load fails the next request loads on demand.
			UnityAds.load(interstitialPlacementId, interstitialLoadListener);
		}

		@Override
		public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
			// No reload happens here, so interstitialReady stays false and the next request loads
			// on demand.
			LockableRunnable callback = interstitialTask.callback;
			if (callback != null) {
				callback.locked = false;
				callback.run();
			}
		}
	};

	private IUnityAdsLoadListener interstitialLoadListener = new IUnityAdsLoadListener() {
		@Override
		public void onUnityAdsAdLoaded(String placementId) {
			interstitialReady = true;
		}

		@Override
		public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

		}
	};

	Runnable adClosedCallback = AndroidLauncher::noop;

	private static void noop() {

	}

	private final String rewardPlacementId = "Reward_1_0_2";
	private boolean rewardReady = false;
	private IUnityAdsShowListener rewardShowListener = new IUnityAdsShowListener() {
		@Override
		public void onUnityAdsShowStart(String placementId) {
			if (services.onRewardStarted != null) services.onRewardStarted.run();
		}

		@Override
		public void onUnityAdsShowClick(String placementId) {

		}

		@Override
		public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
			// onRewardEarned runs only for COMPLETED. Any other completion state still runs
			// onRewardClosed.
			if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
				if (services.onRewardEarned != null) services.onRewardEarned.run();
			}
			if (services.onRewardClosed != null) services.onRewardClosed.run();

			UnityAds.load(rewardPlacementId, rewardLoadListener);
		}

		@Override
		public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
			if (services.onRewardFailed != null) {
				services.onRewardFailed.run();
			}
		}
	};

	private final String dailyRewardPlacementId = "Reward2_1_0_3";
	private boolean dailyRewardReady = false;
	private IUnityAdsShowListener dailyRewardShowListener = new IUnityAdsShowListener() {
		@Override
		public void onUnityAdsShowStart(String placementId) {
			if (services.onRewardStarted != null) services.onRewardStarted.run();
		}

		@Override
		public void onUnityAdsShowClick(String placementId) {

		}

		@Override
		public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
			if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
				if (services.onRewardEarned != null) services.onRewardEarned.run();
			}
			if (services.onRewardClosed != null) services.onRewardClosed.run();

			UnityAds.load(dailyRewardPlacementId, dailyRewardLoadListener);
		}

		@Override
		public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
			if (services.onRewardFailed != null) {
				services.onRewardFailed.run();
			}
		}
	};

	/**
	 * DOUBLE_COIN and ADDITIONAL_HERO share one placement, and DOUBLE_DAILY_REWARD uses its own.
	 * Any other upgrade does nothing, and a null upgrade throws NullPointerException at the
	 * switch.
	 */
	private void handleReward(Upgrade upgrade) {
		switch (upgrade) {
			case DOUBLE_COIN:
			case ADDITIONAL_HERO:
				if (!initialized) {
					if (services.onRewardFailed != null) {
						services.onRewardFailed.run();
					}
					return;
				}

				if (rewardReady) {
					UnityAds.show(this, rewardPlacementId, new UnityAdsShowOptions(), rewardShowListener);
					rewardReady = false;
				} else {
					UnityAds.load(rewardPlacementId, new IUnityAdsLoadListener() {
						@Override
						public void onUnityAdsAdLoaded(String placementId) {
							UnityAds.show(AndroidLauncher.this, rewardPlacementId, new UnityAdsShowOptions(), rewardShowListener);
						}
						@Override
						public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
							if (services.onRewardFailed != null) {
								services.onRewardFailed.run();
							}
						}
					});
				}
				break;
			case DOUBLE_DAILY_REWARD:
				// Both return and break leave the method here, so no ad is requested either way.
				if (!initialized) {
					if (services.onRewardFailed != null) {
						services.onRewardFailed.run();
						return;
					}
					break;
				}

				if (dailyRewardReady) {
					UnityAds.show(this, dailyRewardPlacementId, new UnityAdsShowOptions(), dailyRewardShowListener);
					dailyRewardReady = false;
				} else {
					UnityAds.load(dailyRewardPlacementId, new IUnityAdsLoadListener() {
						@Override
						public void onUnityAdsAdLoaded(String placementId) {
							UnityAds.show(AndroidLauncher.this, dailyRewardPlacementId, new UnityAdsShowOptions(), dailyRewardShowListener);
						}
						@Override
						public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
							if (services.onRewardFailed != null) {
								services.onRewardFailed.run();
							}
						}
					});
				}
				break;
		}
	}

	private Callback rewardListener = this::handleReward;

	private IUnityAdsLoadListener rewardLoadListener = new IUnityAdsLoadListener() {
		@Override
		public void onUnityAdsAdLoaded(String placementId) {
			rewardReady = true;
		}

		@Override
		public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

		}
	};

	private IUnityAdsLoadListener dailyRewardLoadListener = new IUnityAdsLoadListener() {
		@Override
		public void onUnityAdsAdLoaded(String placementId) {
			dailyRewardReady = true;
		}

		@Override
		public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		c config = new c();

		RelativeLayout layout = new RelativeLayout(this);

		// Hide the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// FLAG_FORCE_NOT_FULLSCREEN would override FLAG_FULLSCREEN, so it is cleared.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Wire the ad and store hooks into the game services.
		services = new AndroidGameServices(this);
		// Ads start only when the game calls initializeAds, not during onCreate.
		services.initAdsCallback = () -> {
			initAds();
		};
		// services holds these same objects, so a callback set through services is the one the
		// launcher's listeners read.
		services.interstitialTask = interstitialTask;
		// The reference is copied now, so reassigning the launcher's field later does not reach
		// services.
		services.adClosedCallback = adClosedCallback;
		services.rewardListener = rewardListener;

		com.badlogic.gdx.g.a.a.a_2 adapter = new com.badlogic.gdx.g.a.a.a_2(this);
		services.gameStore = adapter;

		// Create the libGDX View
		View gameView = initializeForView(new GameScreen(services), config);

		// Add the libGDX view to the layout
		layout.addView(gameView);

		// Hook it all up
		setContentView(layout);
	}

	private void initAds() {
		// All three placements are preloaded only after initialization succeeds. On failure,
		// initialized stays false and every request ends immediately.
		UnityAds.initialize(getApplicationContext(), gameId, testMode, new IUnityAdsInitializationListener() {
			@Override
			public void onInitializationComplete() {
				initialized = true;
				UnityAds.load(rewardPlacementId, rewardLoadListener);
				UnityAds.load(dailyRewardPlacementId, dailyRewardLoadListener);
				UnityAds.load(interstitialPlacementId, interstitialLoadListener);
			}

			@Override
			public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/** Called when this activity comes into the foreground. */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public e createAudio(Context context, c config) {
		return new OboeAudio(context.getAssets());
	}
}
