package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ResultPanel;

import org.junit.Test;

/** A lost stage's window: on screen, and its try again and return take a finger's taps. */
public class LoseWindowTest {
	/** Plays the stage until the lose window's buttons take taps; returns the window. */
	static ResultPanel lose(HeadlessGame run, StagePlayTest.TouchInput input, com.symeto.SymeTo.debug.GameScreen play) {
		int[] finger = {270, 480};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> {
			if (play.loseWindowPanel != null) return true;
			StagePlayTest.steerTowardNearestShot(play, input, finger);
			return false;
		}, 60 * 120));
		input.processor.b(finger[0], finger[1], 0, 0);
		ResultPanel panel = play.loseWindowPanel;
		assertTrue(run.runUntil(() -> panel.buttonRow.isTouchable() && panel.isTouchable(), 120));
		return panel;
	}

	/** A finger's tap on the middle of actor, through the game's input, then time for its click animation. */
	static void tap(HeadlessGame run, StagePlayTest.TouchInput input, com.badlogic.gdx.h.a.b_2 actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(at);
		input.processor.a((int) at.a, (int) at.b, 0, 0);
		run.frame();
		input.processor.b((int) at.a, (int) at.b, 0, 0);
		MenuInput.frames(run, 30);
	}

	/** True when the whole of actor lies within its stage's view. */
	static boolean onScreen(com.badlogic.gdx.h.a.b_2 actor) {
		Vector2 low = actor.localToStageCoordinates(new Vector2(0, 0));
		Vector2 high = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
		return actor.getWidth() > 0 && actor.getHeight() > 0 && low.a >= 0 && low.b >= 0
				&& high.a <= actor.getStage().getWidth() && high.b <= actor.getStage().getHeight();
	}

	@Test
	public void tryAgainStartsTheSameStageAndReturnGoesToTheMenu() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		com.symeto.SymeTo.debug.GameScreen play = StagePlayTest.startFirstStage(run);
		ResultPanel panel = lose(run, input, play);
		assertTrue(onScreen(panel.saveReplayButton));
		assertTrue(onScreen(panel.tryAgainButton));
		assertTrue(onScreen(panel.returnButton));

		tap(run, input, panel.tryAgainButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen && run.screen() != play, 600));
		com.symeto.SymeTo.debug.GameScreen again = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		assertNotSame(play, again);
		assertSame(play.stageConfig, again.stageConfig);
		assertEquals(play.difficulty, again.difficulty);
		assertEquals(3, again.gameWorld.characters.b);

		tap(run, input, lose(run, input, again).returnButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
	}
}
