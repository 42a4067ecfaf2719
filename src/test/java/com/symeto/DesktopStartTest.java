package com.symeto;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.LoadingScreen;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

import org.junit.Test;

/** The game's own start, as the desktop launcher hands it to libGDX: loading screen, then the main menu. */
public class DesktopStartTest {
	@Test
	public void loadsThenOpensTheMainMenu() throws Exception {
		HeadlessGame run = new HeadlessGame();
		assertTrue(run.screen() instanceof LoadingScreen);
		// a returning player who has agreed to the terms
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		run.game.saveManager.others.completeFirstRun();

		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		PlayScreen menu = (PlayScreen) run.screen();
		menu.showMenu();
		run.frame();
		assertTrue(menu.currentStage instanceof LevelSelectTab);
		// the day's bonus shows first; the player closes it
		assertTrue(run.runUntil(() -> MenuInput.find(menu, MissionTabPanel.class) != null, 60));
		MenuInput.frames(run, 30);
		MenuInput.tap(run, menu, MenuInput.find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		// each panel opens from its button on the menu's bar
		String[] keys = {"menu-panel-bonus", "menu-panel-achievements", "menu-panel-stages", "menu-panel-options",
				"menu-panel-characters", "menu-panel-credits"};
		for (int i = keys.length - 1; i >= 0; i--) {
			MenuInput.tap(run, menu, MenuInput.button(run, menu.uiStage.getRoot(), HighlightButton.class, keys[i]));
			assertSame(menu.panels.a(i), menu.currentStage);
		}
	}
}
