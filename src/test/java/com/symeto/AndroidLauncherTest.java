package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Android start: the activity goes full screen, wires its services and hands the game to libGDX's view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
	/** Robolectric has no EGL to ask for OpenGL ES 2.0, so the backend's check is answered yes. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
	public static class NoEglCheck {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	@Test
	public void onCreateShowsTheGameFullScreen() {
		GdxNativesLoader.disableNativesLoading = true;
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();

		assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = launcher.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		assertEquals(1, layout.getChildCount());
		assertTrue(i.a.getApplicationListener() instanceof GameScreen);
		GameScreen game = (GameScreen) i.a.getApplicationListener();
		assertNotNull(game.platform.getGameStore());
	}
}
