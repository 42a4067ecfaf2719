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
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.SlideToggle;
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

	/** The chosen special activation reads inside the selector's box and a switch's ON or OFF inside its area, before and after a tap. */
	@Test
	public void chosenEntryAndSwitchStateShowInTheirBoxes() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = openSettings(run);
		SettingsTab page = (SettingsTab) menu.currentStage;
		com.badlogic.gdx.utils.l words = run.game.loader.localization.bundle;
		reach(run, menu, page, page.specialActivationSelector);
		LayoutTable box = null;
		for (LayoutTable table : AchievementRewardTest.findAll(page.specialActivationSelector, LayoutTable.class)) {
			if (table.getBackground() == run.game.loader.ui.selectionBoxStyles.selectionBox.skin) box = table;
		}
		com.badlogic.gdx.h.a.b.h single = label(page.specialActivationSelector, words.a("settingsTab-specialActivationSingleTap"));
		assertShows("'Single tap'", single, box, 0, true);
		tap(run, menu, AchievementRewardTest.findAll(page.specialActivationSelector, HighlightButton.class).get(1));
		frames(run, 30);
		assertShows("'Double tap'", label(page.specialActivationSelector, words.a("settingsTab-specialActivationDoubleTap")), box, 0, true);
		assertTrue("'Single tap' still in the box", single.getStage() == null || !overlaps(text(single), area(box, 0)));

		// the switch's knob area is the switch inset by 4 px; the label of its state shows there, the other not
		SlideToggle toggle = page.goBackButtonPauseToggle;
		reach(run, menu, page, toggle);
		com.badlogic.gdx.h.a.b.h on = label(toggle, run.game.loader.text.bundle.a("widget-on"));
		com.badlogic.gdx.h.a.b.h off = label(toggle, run.game.loader.text.bundle.a("widget-off"));
		boolean enabled = run.game.saveManager.settings.goBackButtonPause.enabled;
		assertShows("ON", on, toggle, 4, enabled);
		assertShows("OFF", off, toggle, 4, !enabled);
		tap(run, menu, toggle);
		frames(run, 30);
		assertEquals(!enabled, run.game.saveManager.settings.goBackButtonPause.enabled);
		assertShows("ON after the tap", on, toggle, 4, !enabled);
		assertShows("OFF after the tap", off, toggle, 4, enabled);
	}

	/** The label in actor that reads text. */
	private static com.badlogic.gdx.h.a.b.h label(com.badlogic.gdx.h.a.b_2 actor, String text) {
		for (com.badlogic.gdx.h.a.b.h label : AchievementRewardTest.findAll(actor, com.badlogic.gdx.h.a.b.h.class)) {
			if (text.contentEquals(label.getText())) return label;
		}
		throw new AssertionError("no label '" + text + "' in " + actor);
	}

	/** The label's text whole inside the inset box and every clipping table between them, or wholly off the box. */
	private static void assertShows(String what, com.badlogic.gdx.h.a.b.h label, com.badlogic.gdx.h.a.b_2 box, float inset, boolean shown) {
		float[] text = text(label), area = area(box, inset);
		assertTrue(what + " text at " + Arrays.toString(text) + ", box at " + Arrays.toString(area),
				shown ? inside(text, area) : !overlaps(text, area));
		for (com.badlogic.gdx.h.a.b_2 clip = label.getParent(); shown && clip != null && clip != box; clip = clip.getParent()) {
			if (clip instanceof LayoutTable && ((LayoutTable) clip).getClip()) assertTrue(what + " text at " + Arrays.toString(text)
					+ ", clipped to " + Arrays.toString(area(clip, 0)), inside(text, area(clip, 0)));
		}
	}

	/** Left, bottom, right and top in stage coordinates of the label's text: its glyphs' width and line height, centred. */
	private static float[] text(com.badlogic.gdx.h.a.b.h label) {
		Vector2 centre = label.localToStageCoordinates(new Vector2(label.getWidth() / 2, label.getHeight() / 2));
		return new float[] {centre.a - label.getPrefWidth() / 2, centre.b - label.getPrefHeight() / 2,
				centre.a + label.getPrefWidth() / 2, centre.b + label.getPrefHeight() / 2};
	}

	/** Left, bottom, right and top in stage coordinates of the actor inset on each side. */
	private static float[] area(com.badlogic.gdx.h.a.b_2 actor, float inset) {
		Vector2 low = actor.localToStageCoordinates(new Vector2(inset, inset));
		Vector2 high = actor.localToStageCoordinates(new Vector2(actor.getWidth() - inset, actor.getHeight() - inset));
		return new float[] {low.a, low.b, high.a, high.b};
	}

	private static boolean inside(float[] a, float[] b) {
		return a[0] >= b[0] && a[1] >= b[1] && a[2] <= b[2] && a[3] <= b[3];
	}

	private static boolean overlaps(float[] a, float[] b) {
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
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

	/** The credits entry of the options panel opens a page headed Credits. */
	@Test
	public void creditsPageShowsItsTitle() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		if (run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60)) {
			frames(run, 30);
			tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
			assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		}
		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
		// the entries: settings, the controllers when they are on, then credits
		tap(run, menu, AchievementRewardTest.findAll(menu.currentStage.getRoot(), TabItem.class).get(GameConstants.controllersEnabled ? 2 : 1));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof com.symeto.SymeTo.settings.CreditsTab, 120));
		frames(run, 30);
		assertTrue(onScreen(run, menu, "othersTab-credits"));
	}
}
