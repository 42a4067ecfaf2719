package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.LoadingScreen;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

import org.junit.Test;

/** The stage select: a stage and a difficulty chosen on the main menu's own pages start that stage. */
public class MenuStageSelectTest {
	@Test
	public void startsTheChosenStageAtTheChosenDifficulty() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		// the day's bonus shows first; the player closes it
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		// the second stage, open to a new player, at the easiest difficulty
		LevelSelectTab stages = (LevelSelectTab) menu.getPage(LevelSelectTab.class);
		assertSame(stages, menu.currentStage);
		LevelTab tab = stages.tabs.a(1);
		Stage chosen = tab.levelData;
		tap(run, menu, tab);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		frames(run, 30);
		tap(run, menu, ((DifficultyTab) menu.currentStage).easiestButton);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));

		// one character in the party, then start
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		frames(run, 30);
		tap(run, menu, party.characterList.items.a(0));
		tap(run, menu, party.startButton);

		// the stage's assets load, then GameScreen builds the play of that stage at that difficulty
		assertTrue(run.runUntil(() -> run.screen() instanceof LoadingScreen, 300));
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 3000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		assertSame(chosen, play.stageConfig);
		assertEquals(Difficulty.EASIEST, play.difficulty);
		assertEquals(Difficulty.EASIEST.getLevel(),
				run.game.saveManager.gameEvent.preferences.getInteger("last-played-difficulty", -1));
	}

	/** The level page's daily-missions and boss-rush buttons are still there when the player comes back to it. */
	@Test
	public void theLevelPageKeepsItsHeaderButtonsAfterAnotherPage() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		MenuInput.closeDailyBonus(run, menu);
		LevelSelectTab stages = (LevelSelectTab) menu.currentStage;

		tap(run, menu, MenuInput.button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
		tap(run, menu, MenuInput.button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-stages"));
		assertTrue(run.runUntil(() -> menu.currentStage == stages, 120));
		assertNotNull(MenuInput.find(stages.levelsView, HighlightButton.class));
	}

	/** A page opened after the window is resized lies between the bar of panel buttons and the top of the screen. */
	@Test
	public void aPageOpenedAfterAResizeEndsAtTheTop() throws Exception {
		HeadlessGame run = new HeadlessGame();
		PlayScreen menu = MenuInput.openMenu(run);
		MenuInput.closeDailyBonus(run, menu);
		run.game.a(540, 960);
		run.frame();
		tap(run, menu, MenuInput.button(run, menu.uiStage.getRoot(), HighlightButton.class, "menu-panel-options"));
		com.badlogic.gdx.h.a.b_2 page = menu.currentStage.getRoot();
		float top = page.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0, page.getHeight())).b;
		assertTrue("page top " + top, top <= menu.uiStage.getHeight());
	}
}
