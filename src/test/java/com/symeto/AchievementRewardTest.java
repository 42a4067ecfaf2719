/*
 * Drives a headless game to the main menu with both consents given, the first run completed and
 * 100 enemy kills recorded, then shows the menu and expects a MessageDialog over the
 * AchievementsTab. Coins must stay the same until the dialog's confirm button is clicked, then
 * rise by exactly 10000, and the saved achievements string must list the 100-kill entry but not
 * the 500-kill one. find, findAll and click are static so other tests reuse them to walk and tap
 * the actor tree.
 */
package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.e;
import com.badlogic.gdx.h.a.f;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.character.AchievementsTab;

import org.junit.Test;

/** A player who has killed 100 enemies opens the menu: the achievements panel offers the coin reward, and claiming it pays. */
public class AchievementRewardTest {
	@Test
	public void claimsTheCoinRewardOfAMetAchievement() throws Exception {
		HeadlessGame run = new HeadlessGame();
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		// who has played this version before (no save data is erased) and killed 100 enemies
		run.game.saveManager.others.preferences.putString("last-checked-version", "1.4.0");
		run.game.saveManager.others.completeFirstRun();
		run.game.saveManager.statistics.addKilledEnemies(100);

		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		PlayScreen menu = (PlayScreen) run.screen();
		// The baseline is read after the PlayScreen is reached and before showMenu, so every later
		// comparison measures only what the menu and the click change.
		int coins = run.game.saveManager.wallet.getCoins();
		menu.showMenu();

		// the reward's dialog comes up over the achievements panel
		MessageDialog[] dialog = new MessageDialog[1];
		// The one-slot array lets the lambda keep the dialog it finds, since a lambda cannot
		// assign a local; the tree is searched again on each of up to 600 frames.
		assertTrue(run.runUntil(() -> (dialog[0] = find(menu.uiStage.getRoot(), MessageDialog.class)) != null, 600));
		assertTrue(menu.currentStage instanceof AchievementsTab);
		// Meeting the achievement alone must not pay; the coins move only after the click below.
		assertEquals(coins, run.game.saveManager.wallet.getCoins());

		click(dialog[0].confirmButton);
		// The wait stops on any change, and the next line pins that change at exactly 10000, so a
		// double payment still fails.
		assertTrue(run.runUntil(() -> run.game.saveManager.wallet.getCoins() != coins, 120));
		assertEquals(coins + 10000, run.game.saveManager.wallet.getCoins());
		String claimed = run.game.saveManager.achievementPreference.preferences.getString("achievements", "");
		// Passing claimed as the message shows the stored string when the check fails.
		assertTrue(claimed, claimed.contains("EnemiesKilledAchievement-100"));
		assertTrue(claimed, !claimed.contains("EnemiesKilledAchievement-500"));
	}

	/**
	 * Depth first, parent before children: the actor itself is returned if it matches, otherwise
	 * the first match found under its getChildren() in index order, or null if none does.
	 */
	static <T> T find(b_2 actor, Class<T> type) {
		if (type.isInstance(actor)) return type.cast(actor);
		if (actor instanceof e) {
			e group = (e) actor;
			for (int i = 0; i < group.getChildren().b; i++) {
				T found = find(group.getChildren().a(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Collects every match in the same order find visits actors, so find's result is always the
	 * first element when any match exists.
	 */
	static <T> java.util.List<T> findAll(b_2 actor, Class<T> type) {
		java.util.List<T> found = new java.util.ArrayList<>();
		if (type.isInstance(actor)) found.add(type.cast(actor));
		if (actor instanceof e) {
			e group = (e) actor;
			for (int i = 0; i < group.getChildren().b; i++) found.addAll(findAll(group.getChildren().a(i), type));
		}
		return found;
	}

	/** Taps the actor: its click listeners hear the click. */
	static void click(b_2 actor) {
		assertNotNull(actor);
		// The call goes straight to each listener of that type with a fresh event at (1, 1), with
		// no hit test, so the actor is clicked even if hidden or off screen.
		for (int i = 0; i < actor.getListeners().b; i++) {
			if (actor.getListeners().a(i) instanceof com.badlogic.gdx.h.a.c.e) {
				f event = new f();
				((com.badlogic.gdx.h.a.c.e) actor.getListeners().a(i)).a(event, 1, 1);
			}
		}
	}
}
