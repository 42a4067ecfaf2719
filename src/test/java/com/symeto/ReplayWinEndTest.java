package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.ReplayScreen;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/** The playback of a won play ends as the stage ends, and goes back to the menu. */
public class ReplayWinEndTest {
	@Test
	public void theWonPlaysPlaybackEndsAtTheWinAndReturnsToTheMenu() throws Exception {
		StageWinTest.playTheFirstStageToAWin();
		HeadlessGame run = StageWinTest.run;
		int wonAt = StageWinTest.play.gameWorld.frameCount;
		run.game.playReplay(StageWinTest.play.createReplay());
		assertTrue(run.runUntil(() -> run.screen() instanceof ReplayScreen, 2000));
		GameStage world = (GameStage) ReplayPauseMenuTest.field((ReplayScreen) run.screen(), "world");
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, wonAt + 600));
		assertTrue(world.frameCount <= wonAt + 1);
	}
}
