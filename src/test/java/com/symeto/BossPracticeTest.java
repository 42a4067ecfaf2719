/*
 * Sets up a save where the first real stage is cleared on easy only, with exactly that
 * difficulty's price in coins. It then walks the menu by taps: stage tab, practice toggle, the
 * first-time notice, normal and easy. Finally it checks the started play and what was charged and
 * counted.
 */
package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.OptionSelector;
import com.symeto.SymeTo.ui.ToggleWidget;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

import org.junit.Test;

/** Boss practice from the stage select: it opens on the difficulties the stage was cleared on, is paid for and skips the waves. */
public class BossPracticeTest {
	@Test
	public void practiceOpensForAClearedDifficultyOnly() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		Stage first = run.game.stageRegistry.getGroup("real").stages.a(0);
		// the first stage cleared on easy, and coins for the practice's price
		run.game.saveManager.levelsCleared.setCleared(first.description, Difficulty.EASY);
		// The wallet is given exactly the easy price, so it should read zero once the practice is
		// paid for.
		run.game.saveManager.wallet.addCoins(first.getValueForDifficulty(Difficulty.EASY));
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		LevelTab tab = ((LevelSelectTab) menu.getPage(LevelSelectTab.class)).tabs.a(0);
		tap(run, menu, tab);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		DifficultyTab difficulties = (DifficultyTab) menu.currentStage;
		frames(run, 30);
		// Two parents up from the easiest button is the page that holds both the ToggleWidget and
		// the OptionSelectors searched below.
		com.badlogic.gdx.h.a.e page = difficulties.easiestButton.getParent().getParent();
		// The page's ToggleWidget is tapped before any difficulty, and the play is later asserted
		// to be a boss practice.
		tap(run, menu, find(page, ToggleWidget.class));
		// the first time, a note that a practice gives no reward
		tap(run, menu, MenuInput.findLast(menu, MessageDialog.class).button);
		// never cleared on normal: no practice there
		tap(run, menu, MenuInput.button(run, page, OptionSelector.class, "difficulty-normal"));
		// Sixty frames pass after the normal tap, and the menu must still show the same difficulty
		// page, so that tap did not advance.
		frames(run, 60);
		assertSame(difficulties, menu.currentStage);
		tap(run, menu, MenuInput.button(run, page, OptionSelector.class, "difficulty-easy"));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		frames(run, 30);
		// Only the first character goes in the party.
		tap(run, menu, party.characterList.items.a(0));
		tap(run, menu, party.startButton);

		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 3000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		assertSame(first, play.stageConfig);
		// The started play must have tutorialEnabled set, and its world must be flagged as boss
		// practice.
		assertTrue(play.tutorialEnabled);
		assertTrue(play.gameWorld.bossPractice);
		// A zero balance shows the easy price was taken from the wallet.
		assertEquals(0, run.game.saveManager.wallet.getCoins());
		// The practice counter in the statistics preferences goes from its default of 0 to 1.
		assertEquals(1, run.game.saveManager.statistics.preferences.getInteger("boss-practice-times", 0));
	}
}
