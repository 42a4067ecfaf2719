package com.symeto.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.symeto.GameScreen;

/**
 * Runs the game on libGDX's desktop backend, in a portrait window, with the desktop services. The
 * working directory must be src/main/assets, where the game's files stand.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SymeTo");
		config.setWindowedMode(540, 960);
		config.useVsync(true);
		new Lwjgl3Application(new GameScreen(new DesktopGameServices()), config);
	}
}
