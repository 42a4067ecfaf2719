package com.symeto;

import static com.symeto.MenuInput.button;
import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.direction.StatType;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.TryCharacterTab;
import com.symeto.SymeTo.settings.UpgradesTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.MpViewerPanel;
import com.symeto.SymeTo.ui.ToggleWidget;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.stage.aimed.BossStage;

import org.junit.Test;

/** An owned character tried out over the main menu's demo fight, from the character panel. */
public class TryCharacterTest {
	@Test
	public void triesTheSoulTransformerOverTheDemoAndComesBack() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		com.badlogic.gdx.i.d = input;
		PlayScreen menu = MenuInput.openMenu(run);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		// a player who bought the soul transformer
		run.game.saveManager.upgrades.preferences.putInteger("soul-transformer-coin-buy", 1);

		tap(run, menu, button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-characters"));
		CharacterTab panel = (CharacterTab) menu.getPage(CharacterTab.class);
		assertSame(panel, menu.currentStage);
		// its card opens its upgrades; back on the panel, the try button opens the page
		tap(run, menu, panel.characterButtons.get("soulTransformer"));
		UpgradesTab upgrades = (UpgradesTab) menu.currentStage;
		tap(run, menu, button(run, (com.badlogic.gdx.h.a.e) upgrades.getRoot(), HighlightButton.class, "subPage-goBack"));
		assertSame(panel, menu.currentStage);
		tap(run, menu, panel.tryButton);
		assertTrue(menu.currentStage instanceof TryCharacterTab);
		TryCharacterTab page = (TryCharacterTab) menu.currentStage;
		BossStage demo = menu.demo;
		PlayerShip ship = demo.activeCharacter;
		assertTrue(ship instanceof com.symeto.characters.soultransformer.SoulTransformer);
		assertTrue(demo.spellActive);
		frames(run, 120);

		// the stat panel shows the ship; the toggle gives it every upgrade, and takes them back
		MpViewerPanel stats = find((com.badlogic.gdx.h.a.e) page.getRoot(), MpViewerPanel.class);
		ship = demo.activeCharacter;
		assertSame(ship, stats.stats);
		assertEquals(panel.selected.getStat(StatType.SPECIAL_MP), ship.specialCost);
		assertFalse(ship.hasUpgrade(0));
		ToggleWidget toggle = find((com.badlogic.gdx.h.a.e) page.getRoot(), ToggleWidget.class);
		tap(run, menu, toggle);
		assertTrue(toggle.checked);
		assertTrue(demo.activeCharacter.hasUpgrade(0));
		assertSame(demo.activeCharacter, stats.stats);
		assertEquals(panel.selected.getPreviewStat(StatType.SPECIAL_MP), demo.activeCharacter.specialCost);
		tap(run, menu, toggle);
		assertFalse(demo.activeCharacter.hasUpgrade(0));

		// a drag on the field moves the ship
		PlayerShip steered = demo.activeCharacter;
		float x = steered.worldPosition.a;
		input.processor.a(270, 700, 0, 0);
		for (int k = 1; k <= 40; k++) {
			input.processor.a(270 + 3 * k, 700, 0);
			run.frame();
		}
		input.processor.b(390, 700, 0, 0);
		assertTrue(steered.worldPosition.a > x + 90);

		// back: the panel again, the waves stopped, the demo playing on at its slow speed
		tap(run, menu, button(run, (com.badlogic.gdx.h.a.e) page.getRoot(), HighlightButton.class, "subPage-goBack"));
		assertSame(panel, menu.currentStage);
		assertFalse(demo.spellActive);
		long frame = demo.updateFrames;
		frames(run, 120);
		assertTrue(demo.updateFrames > frame + 30);
		assertEquals(demo.speedScale, demo.frameDelta, 0.001f);

		// the panel takes taps again: the page opens once more, with a fresh ship
		PlayerShip first = demo.activeCharacter;
		tap(run, menu, panel.tryButton);
		assertSame(page, menu.currentStage);
		assertTrue(demo.activeCharacter != first && demo.activeCharacter.enabled);
	}
}
