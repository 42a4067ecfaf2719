/*
 * Plays the first stage for 300 frames, turns it into a replay and drives its playback screen.
 * pause presses the back key and reads the screen's private controls and paused fields by
 * reflection, through field, until the playback is paused and the menu takes touches. One test
 * resumes and checks the world moves on, then pauses again and returns to the menu. The other
 * checks the trail left by a finger put back down while paused. Other tests reuse field and
 * playFirstStageBack.
 */
package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.ReplayScreen;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.PauseMenu2;

import java.lang.reflect.Field;

import org.junit.Test;

/** A playback paused by the back key: its pause menu's return to replay and return to menu take taps. */
public class ReplayPauseMenuTest {
	/**
	 * Reads a private ReplayScreen field by name; any reflection failure becomes an
	 * AssertionError, so callers need no throws clause.
	 */
	static Object field(ReplayScreen playback, String name) {
		try {
			Field field = ReplayScreen.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(playback);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The first stage played for 300 frames, then its replay played back. */
	static ReplayScreen playFirstStageBack(HeadlessGame run) {
		com.symeto.SymeTo.debug.GameScreen play = StagePlayTest.startFirstStage(run);
		MenuInput.frames(run, 300);
		run.game.playReplay(play.createReplay());
		// The playback screen has up to 2000 frames to take over.
		assertTrue(run.runUntil(() -> run.screen() instanceof ReplayScreen, 2000));
		return (ReplayScreen) run.screen();
	}

	static PauseMenu2 pause(HeadlessGame run, StagePlayTest.TouchInput input, ReplayScreen playback) {
		// The back key press and release, as in PauseTest.back.
		input.processor.a_(4);
		input.processor.b(4);
		PauseMenu2 menu = (PauseMenu2) field(playback, "controls");
		// The paused field comes back as a Boolean and is unboxed; the menu must also be
		// touchable, because it can be paused before its buttons take taps.
		assertTrue(run.runUntil(() -> (Boolean) field(playback, "paused") && menu.isTouchable(), 60));
		// 30 more frames let the menu settle before its button is checked on screen.
		MenuInput.frames(run, 30);
		assertTrue(LoseWindowTest.onScreen(menu.returnToReplayButton));
		return menu;
	}

	@Test
	public void thePausedPlaybackGoesOnAndReturnsToTheMenu() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		ReplayScreen playback = playFirstStageBack(run);
		GameStage world = (GameStage) field(playback, "world");
		MenuInput.frames(run, 60);

		LoseWindowTest.tap(run, input, pause(run, input, playback).returnToReplayButton);
		assertTrue(run.runUntil(() -> !(Boolean) field(playback, "paused"), 60));
		// The count starts at the resume, so more than 30 world frames within 120 shows the
		// playback really goes on.
		int goneOnFrom = world.frameCount;
		assertTrue(run.runUntil(() -> world.frameCount > goneOnFrom + 30, 120));

		LoseWindowTest.tap(run, input, pause(run, input, playback).returnToMenuButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
	}

	/** A finger lifted and put down again on the paused playback leaves a trail on its first move. */
	@Test
	public void aFingerPutDownAgainLeavesATrailOnItsFirstMove() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		ReplayScreen playback = playFirstStageBack(run);
		pause(run, input, playback);
		com.badlogic.gdx.h.a.h stage = (com.badlogic.gdx.h.a.h) field(playback, "stage3");
		input.processor.a(100, 100, 0, 0);
		input.processor.a(100, 200, 0);
		input.processor.b(100, 200, 0, 0);
		input.processor.a(100, 200, 0, 0);
		// The count is taken after the finger is back down and before its first move, so the one
		// extra actor is the trail that move leaves.
		int actors = stage.getActors().b;
		input.processor.a(100, 210, 0);
		assertEquals(actors + 1, stage.getActors().b);
	}
}
