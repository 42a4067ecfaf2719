package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.settings.SettingsTab;
import com.symeto.SymeTo.ui.character.OthersTab;
import com.symeto.SymeTo.ui.tabs.TabItem;

import org.junit.Test;

/** A returning player opens the options panel, its settings page, and changes two options: both are saved. */
public class OptionsSavedTest {
	@Test
	public void changedOptionsAreSavedToTheSettingsFile() throws Exception {
		HeadlessGame run = new HeadlessGame();
		run.game.saveManager.others.preferences.putString("last-checked-version", "1.4.0");
		PlayScreen menu = MenuInput.openMenu(run);

		// the options panel, then its first entry: the settings page
		int options = 0;
		while (!(menu.panels.a(options) instanceof OthersTab)) options++;
		menu.selectStage(options);
		run.frame();
		AchievementRewardTest.click(AchievementRewardTest.find(menu.currentStage.getRoot(), TabItem.class));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof SettingsTab, 120));
		SettingsTab settings = (SettingsTab) menu.currentStage;
		assertTrue(run.game.saveManager.settings.screenShake.enabled);

		// the sound volume slider moved to 40 %, the screen shake switch tapped off
		settings.soundVolumeSlider.setProgress(0.4f);
		AchievementRewardTest.click(settings.screenShakeToggle);
		assertEquals(0.4f, run.game.saveManager.settings.soundVolume.value, 0.001f);
		assertFalse(run.game.saveManager.settings.screenShake.enabled);

		// the settings are flushed a second after the last change, on the app's thread, to the
		// game's preferences folder (HeadlessGame: .prefs/ and the name of its home folder)
		String folder = ".prefs/" + new java.io.File(System.getProperty("user.home")).getName() + "/";
		Preferences saved = null;
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			run.frame();
			saved = new HeadlessPreferences("Settings", folder);
			if (Math.abs(saved.getFloat("soundVolume", -1f) - 0.4f) < 0.001f) break;
			Thread.sleep(50);
		}
		assertEquals(0.4f, saved.getFloat("soundVolume", -1f), 0.001f);
		assertFalse(saved.getBoolean("screenShake", true));
	}
}
