package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/** After the fourth stage is won, the movement tip shows on the next return to the menu, and not on later ones. */
public class EventTipOnceTest {
	/** Whether a label reading the movement tip's title stands on the menu. */
	static boolean tipShown(HeadlessGame run) {
		String title = run.game.loader.text.bundle.a("tip-popup-movement-proportion-title");
		PlayScreen menu = (PlayScreen) run.screen();
		for (com.badlogic.gdx.h.a.b.h label : AchievementRewardTest.findAll(menu.uiStage.getRoot(), com.badlogic.gdx.h.a.b.h.class)) {
			if (title.contentEquals(label.getText())) return true;
		}
		return false;
	}

	/** A play of the first stage, left from the pause menu back to the menu. */
	static void playAndReturn(HeadlessGame run, StagePlayTest.TouchInput input) {
		GameScreen play = StagePlayTest.startFirstStage(run);
		MenuInput.frames(run, 60);
		LoseWindowTest.tap(run, input, PauseTest.back(run, input, play).returnMenuButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
	}

	@Test
	public void theMovementTipShowsOnce() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		MenuInput.openMenu(run);
		// what a won fourth stage writes
		run.game.saveManager.others.setFlag(run.game.stageRegistry.getGroup("real").stages.a(3).description);

		playAndReturn(run, input);
		assertTrue(run.runUntil(() -> tipShown(run), 300));

		playAndReturn(run, input);
		assertFalse(run.runUntil(() -> tipShown(run), 300));
	}

	/** A return with an ad first builds the menu again after the ad: the tip shows on the menu shown. */
	@Test
	public void theMovementTipShowsAfterAnAd() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		MenuInput.openMenu(run);
		playAndReturn(run, input);
		run.game.saveManager.others.setFlag(run.game.stageRegistry.getGroup("real").stages.a(3).description);

		// the fourth play since the start: an ad, then the menu
		playAndReturn(run, input);
		assertEquals(1, run.game.saveManager.gameEvent.gameCount);
		assertTrue(run.runUntil(() -> tipShown(run), 300));
	}
}
