/*
 * Claims the day's bonus so that the wallet holds 30000 coins and the coin shop is no longer
 * ready. It then opens options, chooses reset app and says yes to both confirmations. After a
 * restart, the menu must find 0 coins and the bonus ready again, which shows the reset reached the
 * stored progress and not only the open screen.
 */
package com.symeto;

import static com.symeto.MenuInput.button;
import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.findLast;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.DailyMissionTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.tabs.ResetAppTab;

import org.junit.Test;

/** Reset app, from the options panel and its two confirmations: the next start finds the save as new. */
public class ResetAppTest {
	@Test
	public void resetAppErasesTheProgress() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);

		// the day's bonus claimed: coins in the wallet
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		// The claim is two steps: the tab's claim button, then a claim button that appears on the
		// UI stage within 120 frames.
		tap(run, menu, button(run, find(find(menu, MissionTabPanel.class), DailyMissionTab.class), HighlightButton.class,
				"dailyMissionTab-claim"));
		assertTrue(run.runUntil(() -> button(run, menu.uiStage.getRoot(), HighlightButton.class, "dailyMissionTab-button-claim") != null, 120));
		frames(run, 30);
		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "dailyMissionTab-button-claim"));
		frames(run, 60);
		// The refresh button closes the bonus panel; once pauseDepth is 0 the menu takes taps
		// again.
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		assertEquals(30000, run.game.saveManager.wallet.getCoins());
		assertFalse(run.game.coinShop.isReady());

		// options, reset app, yes and yes; the menu opens again
		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
		tap(run, menu, AchievementRewardTest.find(menu.currentStage.getRoot(), ResetAppTab.class));
		assertTrue(run.runUntil(() -> findLast(menu, ConfirmDialog.class) != null, 60));
		frames(run, 30);
		ConfirmDialog first = findLast(menu, ConfirmDialog.class);
		tap(run, menu, first.firstChoice);
		// The first yes opens a second dialog, so the test waits until two ConfirmDialogs are on
		// the UI stage.
		assertTrue(run.runUntil(() -> AchievementRewardTest.findAll(menu.uiStage.getRoot(), ConfirmDialog.class).size() == 2, 120));
		frames(run, 30);
		ConfirmDialog second = AchievementRewardTest.findAll(menu.uiStage.getRoot(), ConfirmDialog.class).get(0);
		// The first dialog may still be among the dialogs found; if it is at index 0, the newer
		// one is taken as the last one found.
		tap(run, menu, (second != first ? second : findLast(menu, ConfirmDialog.class)).firstChoice);
		// The reset must bring up a new PlayScreen, not the same menu, within 3000 frames.
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen && run.screen() != menu, 3000));

		// the next start: no coins, the day's bonus to claim again
		SettingsPageTest.restart(run);
		// After the restart only what was stored carries over, so 0 coins and a ready bonus show
		// the erase reached the save.
		MenuInput.openMenu(run);
		assertEquals(0, run.game.saveManager.wallet.getCoins());
		assertTrue(run.game.coinShop.isReady());
	}
}
