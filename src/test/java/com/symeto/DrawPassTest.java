package com.symeto;

import static com.symeto.MenuInput.button;
import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.settings.SettingsTab;
import com.symeto.SymeTo.ui.DrawableImage;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.tabs.TabItem;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * The labels and pictures that a page hands to its draw pass only record their batch while the
 * page's table draws; the pass draws them after it. Once the level page and the Settings page have
 * drawn, none of them is left waiting.
 */
public class DrawPassTest {
	@Test
	public void theLevelAndSettingsPagesDrawWhatTheyHandToTheirPasses() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		MenuInput.closeDailyBonus(run, menu);
		assertTrue(menu.currentStage instanceof LevelSelectTab);
		assertEquals(0, waiting(menu));

		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
		tap(run, menu, find(menu.currentStage.getRoot(), TabItem.class));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof SettingsTab, 120));
		frames(run, 30);
		assertEquals(0, waiting(menu));
	}

	/** The page's labels and pictures whose draw waits for their pass. */
	private static int waiting(PlayScreen menu) throws Exception {
		Field label = StyledLabel.class.getDeclaredField("drawDeferred");
		Field image = DrawableImage.class.getDeclaredField("dirty");
		label.setAccessible(true);
		image.setAccessible(true);
		int n = 0;
		for (StyledLabel each : AchievementRewardTest.findAll(menu.currentStage.getRoot(), StyledLabel.class)) {
			if (label.getBoolean(each)) n++;
		}
		for (DrawableImage each : AchievementRewardTest.findAll(menu.currentStage.getRoot(), DrawableImage.class)) {
			if (image.getBoolean(each)) n++;
		}
		return n;
	}
}
