package com.symeto;

import static com.symeto.MenuInput.button;
import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.DailyMissionTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.PopupActor;

import org.junit.Test;

/** The daily bonus the main menu shows on the day's first start: claimed once, paid in coins, not again that day. */
public class DailyBonusTest {
	@Test
	public void claimsTheDaysBonusOnce() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		MissionTabPanel bonus = find(menu, MissionTabPanel.class);

		// day 1's reward: claim, then take the plain amount in the popup that follows
		DailyMissionTab day1 = find(bonus, DailyMissionTab.class);
		tap(run, menu, button(run, day1, HighlightButton.class, "dailyMissionTab-claim"));
		assertTrue(run.runUntil(() -> popup(menu) != null, 120));
		frames(run, 30);
		tap(run, menu, button(run, popup(menu), HighlightButton.class, "dailyMissionTab-button-claim"));
		frames(run, 60);

		// paid in coins, recorded in the save data
		assertEquals(30000, run.game.saveManager.wallet.preferences.getInteger("coin", 0));
		assertTrue(run.game.saveManager.rewards.isDailyRewardClaimed("gold-1"));
		assertFalse(run.game.saveManager.rewards.isActive());

		// the same day: the menu built again offers nothing, and the claimed day takes no tap
		assertFalse(run.game.coinShop.isReady());
		HighlightButton again = button(run, day1, HighlightButton.class, "dailyMissionTab-claim");
		assertEquals(com.badlogic.gdx.h.a.i.disabled, again.getTouchable());
		tap(run, menu, again);
		frames(run, 60);
		menu.reset();
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen && run.screen() != menu, 300));
		assertFalse(run.game.coinShop.isReady());
		assertEquals(30000, run.game.saveManager.wallet.getCoins());
	}

	/** The reward popup on the menu's stage (not the bonus panel itself), or null. */
	private static PopupActor popup(PlayScreen menu) {
		for (com.badlogic.gdx.h.a.b_2 holder : menu.uiStage.getRoot().getChildren()) {
			PopupActor found = holder instanceof PopupActor && !(holder instanceof MissionTabPanel) ? (PopupActor) holder : null;
			if (found == null && holder instanceof com.badlogic.gdx.h.a.e) {
				for (com.badlogic.gdx.h.a.b_2 child : ((com.badlogic.gdx.h.a.e) holder).getChildren()) {
					if (child instanceof com.badlogic.gdx.h.a.e) {
						for (com.badlogic.gdx.h.a.b_2 inner : ((com.badlogic.gdx.h.a.e) child).getChildren()) {
							if (inner instanceof PopupActor && !(inner instanceof MissionTabPanel)) found = (PopupActor) inner;
						}
					}
				}
			}
			if (found != null) return found;
		}
		return null;
	}
}
