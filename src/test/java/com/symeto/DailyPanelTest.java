/*
 * Checks the daily bonus panel that the main menu shows on the day's first start. open brings a
 * fresh headless game to the menu and waits up to 60 frames for the panel, then 30 more, before
 * returning it. The first test reads a counter label's text through reflection. The second
 * measures the choice rows' parts in stage coordinates.
 */
package com.symeto;

import static com.symeto.MenuInput.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.BulletPreviewPanel;
import com.symeto.SymeTo.ui.CounterLabel;
import com.symeto.SymeTo.ui.DailyMissionTab;
import com.symeto.SymeTo.ui.MissionTabPanel;

import org.junit.Test;

/** The daily bonus panel as the menu shows it on the day's first start. */
public class DailyPanelTest {
	static MissionTabPanel open(HeadlessGame run) {
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		MenuInput.frames(run, 30);
		return find(menu, MissionTabPanel.class);
	}

	/** Day 1, whose claim pays 30000 coins, reads that amount. */
	@Test
	public void theFirstDayReadsTheCoinsItPays() throws Exception {
		HeadlessGame run = new HeadlessGame();
		CounterLabel value = find(find(open(run), DailyMissionTab.class), CounterLabel.class);
		// The field is looked up on StyledLabel, the class that declares it, not on CounterLabel.
		// setAccessible lifts the access check for a non-public field.
		java.lang.reflect.Field text = com.symeto.SymeTo.ui.StyledLabel.class.getDeclaredField("text");
		text.setAccessible(true);
		assertEquals("30K", text.get(value).toString());
	}

	/** The rows that offer a choice of characters hold their title and choices within their sides. */
	@Test
	public void theChoiceRowsKeepWithinTheirSides() throws Exception {
		HeadlessGame run = new HeadlessGame();
		// The title label is picked out only by what it reads, so the localized chooseOne string
		// is fetched first and compared with each label's text.
		String chooseOne = run.game.loader.localization.bundle.a("dailyMissionTab-chooseOne");
		int rows = 0;
		for (DailyMissionTab row : AchievementRewardTest.findAll(open(run), DailyMissionTab.class)) {
			// Only rows that hold a BulletPreviewPanel count as choice rows; any other row is
			// skipped and left out of the count.
			if (find(row, BulletPreviewPanel.class) == null) continue;
			rows++;
			java.util.List<com.badlogic.gdx.h.a.b_2> parts = new java.util.ArrayList<>(AchievementRewardTest.findAll(row, BulletPreviewPanel.class));
			for (com.badlogic.gdx.h.a.b.h label : AchievementRewardTest.findAll(row, com.badlogic.gdx.h.a.b.h.class)) {
				if (chooseOne.contentEquals(label.getText())) parts.add(label);
			}
			// Only the horizontal extent is checked, from each local origin mapped to the stage
			// plus its width. For example, a row spanning 20 to 520 passes a part spanning 30 to
			// 510 but fails one spanning 30 to 530.
			float left = row.localToStageCoordinates(new Vector2(0, 0)).a, right = left + row.getWidth();
			for (com.badlogic.gdx.h.a.b_2 part : parts) {
				float from = part.localToStageCoordinates(new Vector2(0, 0)).a, to = from + part.getWidth();
				assertTrue(part + " from " + from + " to " + to + " in " + left + " to " + right, from >= left && to <= right);
			}
		}
		// The count must be exactly two, so the test also fails when no row, or a third row, holds
		// a preview panel.
		assertEquals(2, rows);
	}
}
