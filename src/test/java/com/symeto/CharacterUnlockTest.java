package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.findLast;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.conditions.CoinPurchaseCondition;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.character.CharacterTab;

import org.junit.Test;

/** A character sold for coins, bought on the main menu's character panel. */
public class CharacterUnlockTest {
	@Test
	public void buysALockedCharacterWithCoins() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		CharacterTab panel = (CharacterTab) menu.getPage(CharacterTab.class);
		menu.selectStage(menu.panels.b(panel, true));
		frames(run, 30);
		HotbarPanel card = panel.characterButtons.get("teleporter");
		CharacterDef teleporter = card.source;
		CoinPurchaseCondition price = (CoinPurchaseCondition) teleporter.animationSet;
		assertFalse(teleporter.isAvailable(run.game.saveManager));

		// too few coins: the purchase takes nothing and unlocks nothing
		run.game.saveManager.wallet.addCoins(price.quantity - 1);
		buy(run, menu, card);
		assertFalse(teleporter.isAvailable(run.game.saveManager));
		assertEquals(price.quantity - 1, run.game.saveManager.wallet.getCoins());

		// coins a player earned; the purchase takes the price and unlocks the character
		run.game.saveManager.wallet.addCoins(50001);
		buy(run, menu, card);
		assertTrue(teleporter.isAvailable(run.game.saveManager));
		assertSame(teleporter, panel.selected);
		assertEquals(50000, run.game.saveManager.wallet.preferences.getInteger("coin", -1));
		assertEquals(1, run.game.saveManager.upgrades.preferences.getInteger(price.itemId, 0));
	}

	/** Taps the card, then yes in the dialog that asks; the dialog closes and the menu takes touch again. */
	private static void buy(HeadlessGame run, PlayScreen menu, HotbarPanel card) {
		ConfirmDialog before = findLast(menu, ConfirmDialog.class);
		tap(run, menu, card);
		ConfirmDialog dialog = findLast(menu, ConfirmDialog.class);
		assertTrue(dialog != null && dialog != before);
		assertTrue(menu.pauseDepth > 0);
		tap(run, menu, dialog.firstChoice);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
	}
}
