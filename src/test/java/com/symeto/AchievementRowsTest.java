/*
 * Opens the menu, waits for the MissionTabPanel, lets 30 frames pass, taps its refresh button and
 * waits for pauseDepth to fall back to 0 before tapping the achievements button. Each label under
 * the AchievementsTab's buttonRow whose text contains the localized Normal difficulty name then
 * has its left and right edges mapped to stage coordinates, and both must lie between 0 and the
 * stage's width.
 */
package com.symeto;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.character.AchievementsTab;

import org.junit.Test;

/** The achievements page, opened from the menu's bar: the rows of the clears on Normal show their titles within the screen's width. */
public class AchievementRowsTest {
	@Test
	public void theStageClearRowsTitlesLieWithinTheScreensWidth() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> MenuInput.find(menu, MissionTabPanel.class) != null, 60));
		MenuInput.frames(run, 30);
		MenuInput.tap(run, menu, MenuInput.find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		MenuInput.tap(run, menu, MenuInput.button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-achievements"));
		assertTrue(menu.currentStage instanceof AchievementsTab);

		// the longest of the unlocks' titles: the clears on Normal
		String normal = run.game.loader.localization.bundle.a("difficulty-normal");
		int rows = 0;
		for (com.badlogic.gdx.h.a.b.h title : AchievementRewardTest.findAll(((AchievementsTab) menu.currentStage).buttonRow, com.badlogic.gdx.h.a.b.h.class)) {
			if (!title.getText().toString().contains(normal)) continue;
			rows++;
			// Mapping through localToStageCoordinates includes every parent's offset, so a row
			// pushed sideways by its container is caught too.
			float left = title.localToStageCoordinates(new Vector2(0, 0)).a;
			float right = title.localToStageCoordinates(new Vector2(title.getWidth(), 0)).a;
			assertTrue(title.getText() + " from " + left + " to " + right, left >= 0 && right <= menu.uiStage.getWidth());
		}
		// Without this check the test would pass with no rows found at all.
		assertTrue(rows > 0);
	}
}
