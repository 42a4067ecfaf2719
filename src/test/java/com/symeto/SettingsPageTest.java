package com.symeto;

import static com.symeto.MenuInput.button;
import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.findLast;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.i;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Persistence.SettingsManager;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.settings.SettingsTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.tabs.TabItem;
import com.symeto.desktop.DesktopGameServices;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The settings page, opened by taps from the options panel: under its title, every control is
 * scrolled to, tapped and changed, and reads the same on a new start; reset to defaults puts them
 * back.
 */
public class SettingsPageTest {
	@Test
	public void everyControlIsReachedChangedAndKept() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = openSettings(run);
		SettingsTab page = (SettingsTab) menu.currentStage;
		assertTrue(onScreen(run, menu, "settingsTab-title"));
		List<Object> defaults = options(run.game.saveManager.settings);

		// each slider tapped at a third of its length, each switch tapped, each selector's right arrow
		for (com.badlogic.gdx.h.a.b_2 slider : Arrays.asList(page.soundVolumeSlider, page.musicVolumeSlider,
				page.proportionMovementSlider, page.tapSensitivitySlider, page.backgroundLightSlider,
				page.allyDanmakuOpacitySlider)) {
			reach(run, menu, page, slider);
			Vector2 at = slider.localToStageCoordinates(new Vector2(slider.getWidth() * 0.3f, slider.getHeight() / 2));
			menu.uiStage.stageToScreenCoordinates(at);
			menu.uiStage.a((int) at.a, (int) at.b, 0, 0);
			run.frame();
			menu.uiStage.b((int) at.a, (int) at.b, 0, 0);
			frames(run, 10);
		}
		for (com.badlogic.gdx.h.a.b_2 toggle : Arrays.asList(page.goBackButtonPauseToggle, page.screenShakeToggle,
				page.showDamageToggle, page.showDeadPartsToggle, page.showCoinsToggle, page.showHealthBarToggle,
				page.bossPositionIndicatorToggle, page.forceGameStageWidthToggle, page.invertUIToggle,
				page.shareAppUsageDataToggle)) {
			reach(run, menu, page, toggle);
			tap(run, menu, toggle);
		}
		reach(run, menu, page, page.specialActivationSelector);
		tap(run, menu, AchievementRewardTest.findAll(page.specialActivationSelector, HighlightButton.class).get(1));
		reach(run, menu, page, page.languageSelector);
		tap(run, menu, AchievementRewardTest.findAll(page.languageSelector, HighlightButton.class).get(1));
		// the notice that a language applies after a restart
		assertTrue(run.runUntil(() -> find(menu, MessageDialog.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MessageDialog.class).button);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		List<Object> changed = options(run.game.saveManager.settings);
		for (int n = 0; n < defaults.size(); n++) {
			assertNotEquals("option " + n, defaults.get(n), changed.get(n));
		}

		// the settings are written a second after the last change; a new start reads them back
		long written = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < written) run.frame();
		restart(run);
		PlayScreen again = openSettings(run);
		SettingsTab pageAgain = (SettingsTab) again.currentStage;
		assertEquals(changed, options(run.game.saveManager.settings));

		// reset to defaults, asked and confirmed
		reach(run, again, pageAgain, pageAgain.resetButton);
		tap(run, again, pageAgain.resetButton);
		assertTrue(run.runUntil(() -> findLast(again, ConfirmDialog.class) != null, 60));
		frames(run, 30);
		tap(run, again, findLast(again, ConfirmDialog.class).firstChoice);
		// what the reset puts back: the sliders and the display switches
		List<Object> reset = options(run.game.saveManager.settings);
		assertEquals(defaults.subList(0, 6), reset.subList(0, 6));
		assertEquals(defaults.subList(7, 15), reset.subList(7, 15));
	}

	/** The settings' values in the order above: sliders, switches, special activation, language. */
	private static List<Object> options(SettingsManager settings) {
		return Arrays.asList(settings.soundVolume.value, settings.musicVolume.value, settings.proportionMovement.value,
				settings.tapSensitivity.value, settings.backgroundLight.value, settings.allyDanmakuOpacity.value,
				settings.goBackButtonPause.enabled, settings.screenShake.enabled, settings.showDamage.enabled,
				settings.showDeadParts.enabled, settings.showCoins.enabled, settings.showHealthBar.enabled,
				settings.bossPositionIndicator.enabled, settings.forceGameStageWidth.enabled, settings.invertUI.enabled,
				settings.shareAppUsageData.enabled, settings.specialActivation.state, settings.getGameLanguage());
	}

	/** Whether a label reading the string under key stands on the menu where a finger finds it. */
	static boolean onScreen(HeadlessGame run, PlayScreen menu, String key) {
		String text = run.game.loader.localization.bundle.a(key);
		for (com.badlogic.gdx.h.a.b.h label : AchievementRewardTest.findAll(menu.uiStage.getRoot(), com.badlogic.gdx.h.a.b.h.class)) {
			Vector2 at = label.localToStageCoordinates(new Vector2(label.getWidth() / 2, label.getHeight() / 2));
			if (text.contentEquals(label.getText()) && menu.uiStage.hit(at.a, at.b, true) == label) return true;
		}
		return false;
	}

	/** The main menu, the day's bonus closed, then the options panel and its settings entry, all by taps. */
	static PlayScreen openSettings(HeadlessGame run) {
		PlayScreen menu = MenuInput.openMenu(run);
		if (run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60)) {
			frames(run, 30);
			tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
			assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		}
		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
		tap(run, menu, AchievementRewardTest.find(menu.currentStage.getRoot(), TabItem.class));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof SettingsTab, 120));
		frames(run, 30);
		return menu;
	}

	/**
	 * Drags the page's content with a finger until actor stands in the part of the page that no
	 * bar covers.
	 */
	static void reach(HeadlessGame run, PlayScreen menu, SettingsTab page, com.badlogic.gdx.h.a.b_2 actor) {
		ScrollPane pane = AchievementRewardTest.find(page.getRoot(), ScrollPane.class);
		for (int tries = 0; tries < 20; tries++) {
			float y = actor.localToStageCoordinates(new Vector2(0, actor.getHeight() / 2)).b;
			if (y > 100 && y < 900) return;
			float by = Math.max(-300, Math.min(300, 550 - y));
			Vector2 from = menu.uiStage.stageToScreenCoordinates(new Vector2(20, 550));
			menu.uiStage.a((int) from.a, (int) from.b, 0, 0);
			for (int step = 1; step <= 10; step++) {
				run.frame();
				menu.uiStage.a((int) from.a, (int) (from.b - by * step / 10), 0);
			}
			menu.uiStage.b((int) from.a, (int) (from.b - by), 0, 0);
			frames(run, 60);
		}
		throw new AssertionError("not reached: " + actor + " in " + pane);
	}

	/**
	 * The game started anew on the same saved data: a new app, whose preferences are read again
	 * from the same folder, and a new GameScreen, which run drives from now on.
	 */
	static void restart(HeadlessGame run) throws Exception {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs/" + new java.io.File(System.getProperty("user.home")).getName() + "/";
		com.badlogic.gdx.Graphics graphics = i.b;
		com.badlogic.gdx.graphics.GL20 gl = i.g;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		i.b = graphics;
		i.g = i.h = gl;
		GameScreen game = new GameScreen(new DesktopGameServices());
		java.lang.reflect.Field field = HeadlessGame.class.getDeclaredField("game");
		field.setAccessible(true);
		field.set(run, game);
		game.a();
		game.a(540, 960);
	}
}
