/*
 * For each of three starter keys, opens the character panel, taps the starter's card to reach its
 * upgrades page, goes back, and taps the try button. On the try page it taps the toggle on and off
 * and checks that the demo BossStage's active ship gains and loses upgrade 0. It then kills that
 * ship and waits for a different one, which must follow the toggle too. Every pass ends back on
 * the panel with the toggle off, so the next starter begins from the same state.
 */
package com.symeto;

import static com.symeto.MenuInput.button;
import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.TryCharacterTab;
import com.symeto.SymeTo.settings.UpgradesTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.ToggleWidget;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.stage.aimed.BossStage;

import org.junit.Test;

/** The starters, whose set-up takes their ship out of play until the stage brings it in, tried out. */
public class TryCharacterStarterTest {
	@Test
	public void theStartersTogglesSwitchAllUpgrades() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		// The runUntil result is asserted, so a menu that stays paused 120 frames after the
		// refresh tap fails here rather than at a later tap.
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-characters"));
		CharacterTab panel = (CharacterTab) menu.getPage(CharacterTab.class);
		BossStage demo = menu.demo;

		for (String key : new String[] {"usako", "dummyCreator", "miko"}) {
			// the starter's card, back from its upgrades, then the try button
			tap(run, menu, panel.characterButtons.get(key));
			// The card tap must leave an UpgradesTab as currentStage; otherwise the cast throws.
			UpgradesTab upgrades = (UpgradesTab) menu.currentStage;
			tap(run, menu, button(run, (com.badlogic.gdx.h.a.e) upgrades.getRoot(), HighlightButton.class, "subPage-goBack"));
			assertSame(panel, menu.currentStage);
			tap(run, menu, panel.tryButton);
			TryCharacterTab page = (TryCharacterTab) menu.currentStage;
			assertEquals(key, panel.selected.key);
			// The 120 frames give the try page time to settle before the toggle and the ship are
			// read.
			frames(run, 120);

			// its toggle gives the ship every upgrade, and takes them back
			ToggleWidget toggle = find((com.badlogic.gdx.h.a.e) page.getRoot(), ToggleWidget.class);
			// This is checked before the first toggle tap, so the gain below comes from the toggle
			// itself.
			assertFalse(demo.activeCharacter.hasUpgrade(0));
			tap(run, menu, toggle);
			assertTrue(key, toggle.checked);
			assertTrue(key, demo.activeCharacter.hasUpgrade(0));
			tap(run, menu, toggle);
			assertFalse(key, toggle.checked);
			assertFalse(key, demo.activeCharacter.hasUpgrade(0));
			// a ship lost in the fight is replaced, and the replacement takes the toggle too
			PlayerShip lost = demo.activeCharacter;
			lost.kill();
			frames(run, 120);
			assertTrue(key, demo.activeCharacter != lost);
			tap(run, menu, toggle);
			assertTrue(key, toggle.checked);
			assertTrue(key, demo.activeCharacter.hasUpgrade(0));
			// This tap turns the toggle back off before the page is left.
			tap(run, menu, toggle);

			tap(run, menu, button(run, (com.badlogic.gdx.h.a.e) page.getRoot(), HighlightButton.class, "subPage-goBack"));
			assertSame(panel, menu.currentStage);
			// The 90 frames let the page close before the next starter's card is tapped.
			frames(run, 90);
		}
	}
}
