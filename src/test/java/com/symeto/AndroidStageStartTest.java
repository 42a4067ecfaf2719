/*
 * Plays the Android game from the stage select to a running stage using only taps, with the game
 * harness from AndroidAdsTest and MenuInput.find to locate widgets. After each tap the test waits
 * with runUntil for the menu's current stage to change. Only then does it look up widgets on the
 * new page.
 */
package com.symeto;

import static com.symeto.MenuInput.find;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.OptionSelector;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On Android, from AndroidLauncher: the first stage chosen by taps (Normal, three characters, Start) starts and plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidStageStartTest {
	@Test
	public void aStageStartedByTapsPlays() throws Exception {
		AndroidAdsTest.AndroidGame run = new AndroidAdsTest.AndroidGame();
		PlayScreen menu = run.openMenu();
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		// Frames run before each tap, here and below, so a page that just appeared has been
		// updated before its widgets are used.
		for (int n = 0; n < 30; n++) run.frame();
		run.tap(find(menu, MissionTabPanel.class).refreshButton);
		// Waits up to 120 frames for the menu's pause depth to return to zero before the stage
		// list is tapped.
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		run.tap(((LevelSelectTab) menu.getPage(LevelSelectTab.class)).tabs.a(0));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		for (int n = 0; n < 30; n++) run.frame();
		com.badlogic.gdx.h.a.e page = ((DifficultyTab) menu.currentStage).easiestButton.getParent();
		// Normal is found by its localized label, not by position. Each OptionSelector's label
		// text is compared with the bundle's difficulty-normal string, and the last match is kept.
		// If none matches, choice stays null.
		String normal = run.game.loader.localization.bundle.a("difficulty-normal");
		OptionSelector choice = null;
		for (OptionSelector option : AchievementRewardTest.findAll(page, OptionSelector.class)) {
			com.badlogic.gdx.h.a.b.h label = AchievementRewardTest.find(option, com.badlogic.gdx.h.a.b.h.class);
			if (label != null && normal.contentEquals(label.getText())) choice = option;
		}
		run.tap(choice);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		for (int n = 0; n < 30; n++) run.frame();
		// The first three items in the character list are tapped.
		for (int n = 0; n < 3; n++) run.tap(party.characterList.items.a(n));
		run.tap(party.startButton);

		assertTrue(run.runUntil(() -> run.game.f() instanceof GameScreen, 3000));
		GameScreen play = (GameScreen) run.game.f();
		// assertSame checks identity: the play must hold the very Stage object at index 0 of the
		// real group.
		assertSame(run.game.stageRegistry.getGroup("real").stages.a(0), play.stageConfig);
		// Allows up to 600 frames for the world's own frame counter to pass 300.
		assertTrue(run.runUntil(() -> play.gameWorld.frameCount > 300, 600));
	}
}
