package com.symeto;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.i;
import com.badlogic.gdx.r;
import com.symeto.desktop.DesktopGameServices;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the game on libGDX's headless backend, driven frame by frame on the test's thread,
 * with the desktop services. There is no GPU: OpenGL is a stand-in that hands out ids, reports
 * every shader compiled and linked and every frame buffer complete, and draws nothing. Saved data
 * goes to a fresh folder. The working directory is src/main/assets (surefire's configuration).
 */
final class HeadlessGame {
	final GameScreen game;

	HeadlessGame() throws Exception {
		File home = Files.createTempDirectory("symeto-home").toFile();
		System.setProperty("user.home", home.getAbsolutePath());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		// libGDX reads user.home once per JVM for its external files: each game its own folder under it
		config.preferencesDirectory = ".prefs/" + home.getName() + "/";
		// With no frame rate the backend's own loop creates and disposes this empty listener and ends.
		new HeadlessApplication(new com.badlogic.gdx.ApplicationAdapter() {
		}, config);
		i.b = new MockGraphics() {
			@Override
			public int b() {
				return 540;
			}

			@Override
			public int c() {
				return 960;
			}

			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}
		};
		i.g = i.h = noGl();
		game = new GameScreen(new DesktopGameServices());
		game.a();
		// each run plays the same: the plays' seeds come from the game's random
		game.inputHandler.setSeed(1);
		game.a(540, 960);
	}

	/** Renders one frame; some screens also wait on the clock, so a frame takes a few milliseconds. */
	void frame() {
		((MockGraphics) i.b).updateTime();
		// what the backend's own loop does each frame: the tasks posted to the app, then the render
		((HeadlessApplication) i.a).executeRunnables();
		game.b();
		try {
			Thread.sleep(3);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Renders frames until done holds, at most frames of them. */
	boolean runUntil(BooleanSupplier done, int frames) {
		for (int n = 0; n < frames; n++) {
			if (done.getAsBoolean()) return true;
			frame();
		}
		return done.getAsBoolean();
	}

	r screen() {
		return game.f();
	}

	private static GL20 noGl() {
		int[] ids = {0};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			switch (method.getName()) {
				case "glGetShaderiv":
				case "glGetProgramiv":
					// compile and link status yes; no active attributes or uniforms to list
					((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
					return null;
				case "glGetIntegerv":
					((IntBuffer) args[1]).put(0, 4096);
					return null;
				case "glCheckFramebufferStatus":
					return GL20.GL_FRAMEBUFFER_COMPLETE;
				case "glGetString":
				case "glGetShaderInfoLog":
				case "glGetProgramInfoLog":
					return "";
			}
			Class<?> type = method.getReturnType();
			if (type == int.class) return ++ids[0];
			if (type == boolean.class) return true;
			if (type == float.class) return 0f;
			return null;
		});
	}
}
