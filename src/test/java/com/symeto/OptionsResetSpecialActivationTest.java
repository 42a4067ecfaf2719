/*
 * Drives the settings page with real taps: the special activation selector's second button sets
 * double tap, then reset is tapped and its confirm dialog answered with the first choice, and
 * single tap must hold both in memory and after the game restarts from what it saved.
 */
package com.symeto;

import static com.symeto.MenuInput.findLast;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.settings.SettingsTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.HighlightButton;

import org.junit.Test;

/** Special activation set to double tap, then the settings reset to defaults: single tap is played and kept. */
public class OptionsResetSpecialActivationTest {
	@Test
	public void resetPutsSpecialActivationBackToSingleTap() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = SettingsPageTest.openSettings(run);
		SettingsTab page = (SettingsTab) menu.currentStage;
		SettingsPageTest.reach(run, menu, page, page.specialActivationSelector);
		// The selector's buttons are taken in order; index 1 is the one the following assertion
		// shows sets double tap.
		tap(run, menu, AchievementRewardTest.findAll(page.specialActivationSelector, HighlightButton.class).get(1));
		assertEquals(SpecialActivation.SPECIAL_ACTIVATION_DOUBLE_TAP, run.game.saveManager.settings.specialActivation.state);

		SettingsPageTest.reach(run, menu, page, page.resetButton);
		tap(run, menu, page.resetButton);
		// findLast takes the newest confirm dialog on the stage, and the 30 frames give it time
		// before its button takes the tap.
		assertTrue(run.runUntil(() -> findLast(menu, ConfirmDialog.class) != null, 60));
		frames(run, 30);
		tap(run, menu, findLast(menu, ConfirmDialog.class).firstChoice);
		assertEquals(SpecialActivation.SPECIAL_ACTIVATION_SINGLE_TAP, run.game.saveManager.settings.specialActivation.state);

		// written a second after the change; the next start reads single tap
		long written = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < written) run.frame();
		// Restarting before the delayed write lands would reload the double-tap value still on
		// disk.
		SettingsPageTest.restart(run);
		assertEquals(SpecialActivation.SPECIAL_ACTIVATION_SINGLE_TAP, run.game.saveManager.settings.specialActivation.state);
	}
}
