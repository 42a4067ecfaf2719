package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.DefaultPanel;
import com.symeto.SymeTo.ui.PauseMenu;

import org.junit.Test;

/**
 * The HUD's pause button and the back key during a stage hold it under the pause menu, whose
 * resume, try again and return work.
 */
public class PauseTest {
	/** Presses and lets go the back key, then waits for the pause menu to take taps. */
	static PauseMenu back(HeadlessGame run, StagePlayTest.TouchInput input, GameScreen play) {
		input.processor.a_(4);
		input.processor.b(4);
		PauseMenu menu = play.pauseMenu;
		assertTrue(run.runUntil(() -> play.paused && menu.isTouchable(), 60));
		assertTrue(LoseWindowTest.onScreen(menu.resumeButton));
		return menu;
	}

	@Test
	public void backKeyPausesAndThePauseMenuResumesRetriesAndReturns() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		GameScreen play = StagePlayTest.startFirstStage(run);
		MenuInput.frames(run, 60);

		// the HUD over the play: its pause button holds the play under the pause menu
		PrioritizedActor hud = null;
		for (com.badlogic.gdx.n processor : ((com.badlogic.gdx.m) input.processor).getProcessors()) {
			if (processor instanceof PrioritizedActor) hud = (PrioritizedActor) processor;
		}
		DefaultPanel pauseButton = AchievementRewardTest.find(hud.getRoot(), DefaultPanel.class);
		assertTrue(LoseWindowTest.onScreen(pauseButton));
		LoseWindowTest.tap(run, input, pauseButton);
		assertTrue(run.runUntil(() -> play.paused && play.pauseMenu.isTouchable(), 60));
		LoseWindowTest.tap(run, input, play.pauseMenu.resumeButton);
		assertTrue(run.runUntil(() -> !play.paused, 60));

		PauseMenu menu = back(run, input, play);
		int heldAt = play.gameWorld.frameCount;
		MenuInput.frames(run, 60);
		assertEquals(heldAt, play.gameWorld.frameCount);

		LoseWindowTest.tap(run, input, menu.resumeButton);
		assertTrue(run.runUntil(() -> play.gameWorld.frameCount > heldAt + 30, 120));

		LoseWindowTest.tap(run, input, back(run, input, play).tryAgainButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen && run.screen() != play, 600));
		GameScreen again = (GameScreen) run.screen();
		assertSame(play.stageConfig, again.stageConfig);

		MenuInput.frames(run, 60);
		LoseWindowTest.tap(run, input, back(run, input, again).returnMenuButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
	}

	/**
	 * With the finger off the field the first two ships fall; paused while the third comes up from
	 * the ship start, the play goes on after return to game and the ship comes into play.
	 */
	@Test
	public void aPauseWhileAShipComesInResumesThePlay() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		GameScreen play = StagePlayTest.startFirstStage(run);
		assertTrue(run.runUntil(() -> play.gameWorld.characterIndex == 2, 60 * 30));
		PlayerShip ship = play.gameWorld.activeCharacter;
		assertTrue(ship.frozen);

		LoseWindowTest.tap(run, input, back(run, input, play).resumeButton);
		assertTrue(run.runUntil(() -> !ship.frozen, 120));
		assertFalse(ship.dead);
		assertFalse(play.paused);
	}
}
