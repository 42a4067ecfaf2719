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
import com.symeto.SymeTo.conditions.CoinPurchaseCondition;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.ErrorWindow;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;

import org.junit.Test;

/** On the desktop, with no ad service: a rewarded ad is refused and the party page keeps working. */
public class DesktopAdsTest {
	@Test
	public void aRefusedRewardLeavesThePartyPageWorking() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		// a player who bought a fourth character
		ownTeleporter(run.game);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		// the second stage at the easiest difficulty: its party page
		tap(run, menu, ((LevelSelectTab) menu.getPage(LevelSelectTab.class)).tabs.a(1));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		frames(run, 30);
		tap(run, menu, ((DifficultyTab) menu.currentStage).easiestButton);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		frames(run, 30);

		// the extra character's ad: asked for, refused, the error shown and closed
		tap(run, menu, button(run, party.getRoot(), HighlightButton.class, "chooseCharacterTab-rewardValue"));
		assertTrue(run.runUntil(() -> find(menu, ConfirmDialog.class) != null, 60));
		frames(run, 30);
		tap(run, menu, findLast(menu, ConfirmDialog.class).firstChoice);
		assertTrue(run.runUntil(() -> find(menu, ErrorWindow.class) != null, 120));
		frames(run, 30);
		tap(run, menu, find(menu, ErrorWindow.class).button);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		assertFalse(run.game.saveManager.rewards.isActive());

		// the page still takes taps: a character, then start, and the stage begins
		tap(run, menu, party.characterList.items.a(0));
		tap(run, menu, party.startButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 3000));
	}

	/**
	 * The save data of a player who bought the teleporter (a fourth character, so that the party
	 * page offers the extra character's ad) and was already shown that offer once.
	 */
	static void ownTeleporter(GameScreen game) {
		String item = ((CoinPurchaseCondition) game.unlocks.teleporter.animationSet).itemId;
		game.saveManager.upgrades.preferences.putInteger(item, 1);
		game.saveManager.upgrades.preferences.flush();
		game.saveManager.others.preferences.putBoolean("showed-emphasis-on-ads-button", true);
		game.saveManager.others.preferences.flush();
	}
}
