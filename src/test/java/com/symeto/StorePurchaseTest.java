/*
 * Gets a headless game past consent to the main menu, opens the shop page and finds the panel
 * whose item is a coin pack. It taps that panel's first button, waits for an error window on the
 * menu's UI stage and then lets more frames run. Finally it checks that the wallet and the item's
 * purchase record are unchanged.
 */
package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.items.CoinItem;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ErrorWindow;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.ItemInfoPanel;
import com.symeto.SymeTo.ui.character.ShopScreen;

import org.junit.Test;

/** On the desktop the store lists its products but takes no payment: buying coins grants nothing and shows the error. */
public class StorePurchaseTest {
	@Test
	public void aRefusedPurchaseGrantsNothing() throws Exception {
		HeadlessGame run = new HeadlessGame();
		// Both consents are set before any frame runs, because a fresh save opens the consent
		// screen first and the 2000-frame wait for PlayScreen would then fail.
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		PlayScreen menu = (PlayScreen) run.screen();
		menu.showMenu();
		ShopScreen shop = (ShopScreen) menu.getPage(ShopScreen.class);
		menu.selectStage(menu.panels.b(shop, true));
		run.frame();

		// If several panels hold coin items the last one wins; coins stays null only when none
		// does.
		ItemInfoPanel coins = null;
		for (ItemInfoPanel panel : AchievementRewardTest.findAll(shop.getRoot(), ItemInfoPanel.class)) {
			if (panel.item instanceof CoinItem) coins = panel;
		}
		assertNotNull(coins);
		// The balance is read before the tap, so the check at the end compares against what the
		// shop started with.
		int before = run.game.saveManager.wallet.getCoins();

		AchievementRewardTest.click(AchievementRewardTest.findAll(coins, HighlightButton.class).get(0));
		// the error popup comes up over the shop, and the buying animation closes
		assertTrue(run.runUntil(() -> AchievementRewardTest.find(menu.uiStage.getRoot(), ErrorWindow.class) != null, 600));
		// These 120 extra frames let the buying animation finish, so a late grant would still show
		// in the wallet.
		for (int n = 0; n < 120; n++) run.frame();

		assertEquals(before, run.game.saveManager.wallet.getCoins());
		assertFalse(run.game.saveManager.inAppPurchase.isPurchased(coins.item.getSku()));
	}
}
