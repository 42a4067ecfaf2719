/*
 * Stores max and min speeds of 6 and 3 under the pad's name, connects a PadTest.Pad through the
 * Pads manager, then walks the menu to the controller settings page by taps and the pad's button
 * 3. The page's two sliders must show the stored values, and the stored values must read back
 * unchanged. preferredManager is static, so it is set before the game is built and cleared in
 * finally, keeping the Pads manager out of later tests.
 */
package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.controllers.g;
import com.symeto.SymeTo.Persistence.ControllerPreference;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.ControllerSettingsTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.tabs.TabItem;

import org.junit.Test;

/** A pad's page, opened by taps and the pad's button, shows the speeds saved for it and keeps them. */
public class PadSpeedsPageTest {
	@Test
	public void thePadsPageShowsAndKeepsItsSavedSpeeds() throws Exception {
		g.preferredManager = PadTest.Pads.class.getName();
		try {
			HeadlessGame run = new HeadlessGame();
			ControllerPreference speeds = run.game.saveManager.controllerPrefs;
			// The keys join a fixed prefix to "Test pad", the name PadTest.Pad.a() returns, so
			// these entries belong to the pad connected below.
			speeds.preferences.putInteger("controller-max-velocity-Test pad", 6);
			speeds.preferences.putInteger("controller-min-velocity-Test pad", 3);
			PlayScreen menu = MenuInput.openMenu(run);
			PadTest.Pad pad = new PadTest.Pad();
			g.a();
			PadTest.Pads.last.connect(pad);
			// The day's bonus panel may come up; if it appears within 60 frames, its refresh
			// button closes it and the test waits for pauseDepth to reach 0; if it never shows,
			// this is skipped.
			if (run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60)) {
				frames(run, 30);
				tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
				assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
			}

			// the options panel's controller entry, then the pad's button chooses the pad
			tap(run, menu, MenuInput.button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
			// the controller row sits second
			tap(run, menu, AchievementRewardTest.findAll(menu.currentStage.getRoot(), TabItem.class).get(1));
			frames(run, 30);
			// Button 3 is pressed and let go, and the settings page must become the current stage
			// within 120 frames.
			pad.button(3, true);
			pad.button(3, false);
			assertTrue(run.runUntil(() -> menu.currentStage instanceof ControllerSettingsTab, 120));
			ControllerSettingsTab page = (ControllerSettingsTab) menu.currentStage;

			// A delta of 0 makes each slider match its stored speed exactly: 6 for max, 3 for min.
			assertEquals(6, page.maxVelocitySlider.progressBar.c, 0);
			assertEquals(3, page.minVelocitySlider.progressBar.c, 0);
			// Reading back after the page opened shows that opening it rewrote neither stored
			// value.
			assertEquals(6, speeds.getMaxVelocity("Test pad"));
			assertEquals(3, speeds.getMinVelocity("Test pad"));
		} finally {
			g.preferredManager = null;
		}
	}
}
