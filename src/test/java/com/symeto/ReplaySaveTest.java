package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.debug.ReplayScreen;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.ReplayDetailPanel;
import com.symeto.SymeTo.ui.ResultPanel;
import com.symeto.SymeTo.ui.character.ReplayTab;

import java.util.List;

import org.junit.Test;

/** Lost plays saved from the lose window to a replay slot, then played back from the menu's replays panel. */
public class ReplaySaveTest {
	/** Taps save replay, then the slot at index of the slot panel, and waits for the lose window to come back. */
	static List<ReplayDetailPanel> openSlots(HeadlessGame run, StagePlayTest.TouchInput input, com.symeto.SymeTo.debug.GameScreen play) {
		LoseWindowTest.tap(run, input, play.loseWindowPanel.saveReplayButton);
		assertTrue(run.runUntil(() -> play.tutorialNav.isTouchable(), 120));
		List<ReplayDetailPanel> slots = AchievementRewardTest.findAll(play.tutorialNav, ReplayDetailPanel.class);
		assertEquals(run.game.saveManager.replayPrefs.replayEntries.b, slots.size());
		return slots;
	}

	static void waitSaved(HeadlessGame run, com.symeto.SymeTo.debug.GameScreen play) {
		ResultPanel panel = play.loseWindowPanel;
		assertTrue(run.runUntil(() -> panel.saveReplayButton.saved && panel.isTouchable(), 600));
		assertFalse(panel.saveReplayButton.isTouchable());
	}

	@Test
	public void twoPlaysSavedToOneSlotThenWatchedFromTheReplaysPanel() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		com.symeto.SymeTo.debug.GameScreen play = StagePlayTest.startFirstStage(run);
		LoseWindowTest.lose(run, input, play);

		// an empty slot saves at once
		LoseWindowTest.tap(run, input, openSlots(run, input, play).get(0));
		waitSaved(run, play);
		Replay first = run.game.saveManager.replayPrefs.replayEntries.a(0);
		assertTrue(first.isSaved);
		long firstDate = first.date;

		// the next play, saved onto the filled slot after its overwrite question
		LoseWindowTest.tap(run, input, play.loseWindowPanel.tryAgainButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen && run.screen() != play, 600));
		com.symeto.SymeTo.debug.GameScreen again = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		LoseWindowTest.lose(run, input, again);
		LoseWindowTest.tap(run, input, openSlots(run, input, again).get(0));
		ConfirmDialog question = AchievementRewardTest.find(again.tutorialNav, ConfirmDialog.class);
		assertTrue(run.runUntil(() -> question.isTouchable(), 120));
		LoseWindowTest.tap(run, input, question.firstChoice);
		waitSaved(run, again);
		Replay second = run.game.saveManager.replayPrefs.replayEntries.a(0);
		assertTrue(second.date > firstDate);
		int lostAt = again.gameWorld.frameCount;

		// back on the menu, the replays panel's first slot plays the second play to its loss
		LoseWindowTest.tap(run, input, again.loseWindowPanel.returnButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
		PlayScreen menu = (PlayScreen) run.screen();
		menu.showMenu();
		// the day's bonus shows first; the player closes it
		assertTrue(run.runUntil(() -> MenuInput.find(menu, MissionTabPanel.class) != null, 60));
		MenuInput.frames(run, 30);
		MenuInput.tap(run, menu, MenuInput.find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		int replays = 0;
		while (!(menu.panels.a(replays) instanceof ReplayTab)) replays++;
		menu.selectStage(replays);
		MenuInput.frames(run, 30);
		ReplayDetailPanel slot = AchievementRewardTest.find(menu.currentStage.getRoot(), ReplayDetailPanel.class);
		MenuInput.tap(run, menu, slot);
		assertTrue(run.runUntil(() -> run.screen() instanceof ReplayScreen, 600));
		ReplayScreen playback = (ReplayScreen) run.screen();
		java.lang.reflect.Field field = ReplayScreen.class.getDeclaredField("world");
		field.setAccessible(true);
		com.symeto.SymeTo.debug.GameStage world = (com.symeto.SymeTo.debug.GameStage) field.get(playback);
		assertTrue(run.runUntil(() -> {
			for (int n = 0; n < world.characters.b; n++) {
				if (!world.characters.a(n).dead) return false;
			}
			return true;
		}, lostAt + 600));
		assertEquals(lostAt, world.frameCount);
	}
}
