/*
 * Loses a real stage by steering toward shots, then plays back its replay and checks the loss
 * lands on the same frame. A second test finds the speed panel among the input processors and
 * checks that its faster button speeds the playback up. Both tests read the private world of the
 * playback screen by reflection.
 */
package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.ReplayScreen;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.ui.VelocityPanel;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * A lost play of a real stage, played back from its replay, is lost again at the same frame; the
 * playback's speed buttons take taps.
 */
public class ReplayPlaybackTest {
	@Test
	public void replayOfALostStageLosesTheSameShipsAtTheSameFrame() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		com.symeto.SymeTo.debug.GameScreen play = StagePlayTest.startFirstStage(run);
		// The finger starts at 270, 480 and is moved each frame by steerTowardNearestShot until
		// the lose window appears, with a limit of 60 * 120 = 7200 frames.
		int[] finger = {270, 480};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> {
			if (play.loseWindowPanel != null) return true;
			StagePlayTest.steerTowardNearestShot(play, input, finger);
			return false;
		}, 60 * 120));
		int lostAt = play.gameWorld.frameCount;
		// The replay is made right after the loss, so lostAt is the frame the playback must match.
		Replay replay = play.createReplay();

		run.game.playReplay(replay);
		assertTrue(run.runUntil(() -> run.screen() instanceof ReplayScreen, 2000));
		ReplayScreen playback = (ReplayScreen) run.screen();
		Field field = ReplayScreen.class.getDeclaredField("world");
		field.setAccessible(true);
		GameStage world = (GameStage) field.get(playback);
		assertEquals(3, world.characters.b);
		// All characters must be dead, with a limit of lostAt + 600 frames, and the frame count at
		// that point must equal lostAt.
		assertTrue(run.runUntil(() -> {
			for (int n = 0; n < world.characters.b; n++) {
				if (!world.characters.a(n).dead) return false;
			}
			return true;
		}, lostAt + 600));
		assertEquals(lostAt, world.frameCount);
	}

	/** A tap on the HUD's faster button runs the playback at 1.2 world frames a frame. */
	@Test
	public void theFasterButtonSpeedsThePlaybackUp() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		GameStage world = (GameStage) ReplayPauseMenuTest.field(ReplayPauseMenuTest.playFirstStageBack(run), "world");
		MenuInput.frames(run, 60);
		VelocityPanel speed = null;
		// Only the first VelocityPanel found is kept, even when more than one processor holds one.
		for (com.badlogic.gdx.n processor : ((com.badlogic.gdx.m) input.processor).getProcessors()) {
			if (processor instanceof PrioritizedActor && speed == null) speed = AchievementRewardTest.find(((PrioritizedActor) processor).getRoot(), VelocityPanel.class);
		}
		assertTrue(LoseWindowTest.onScreen(speed.fasterButton));

		LoseWindowTest.tap(run, input, speed.fasterButton);
		int from = world.frameCount;
		MenuInput.frames(run, 60);
		// At 1.2 world frames a frame, 60 frames give 72, and the delta of 1 allows 71 to 73.
		assertEquals(72, world.frameCount - from, 1);
	}
}
