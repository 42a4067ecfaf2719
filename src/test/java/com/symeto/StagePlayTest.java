package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.i;
import com.badlogic.gdx.n;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/** A real stage started from the game, played until the last ship is lost. */
public class StagePlayTest {
	/** The input the game hands its processor to; the test touches the screen through it. */
	static final class TouchInput extends MockInput {
		n processor;

		@Override
		public void a(n processor) {
			this.processor = processor;
		}
	}

	static com.symeto.SymeTo.debug.GameScreen startFirstStage(HeadlessGame run) {
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList loadout = new CharacterList(run.game.stageManager);
		for (int n = 0; n < run.game.getLifeCount(stage, Difficulty.NORMAL); n++) {
			loadout.addCharacter(run.game.stageManager.characters.a(n));
		}
		run.game.startStage(stage, loadout, Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		return (com.symeto.SymeTo.debug.GameScreen) run.screen();
	}

	/**
	 * Each ship in turn is dragged, with a held touch, toward the nearest enemy shot; a shot that
	 * touches it costs its life, the next ship takes over, and after the last one the lose panel
	 * is up.
	 */
	@Test
	public void shipsSteeredIntoEnemyShotsEndTheStageLost() throws Exception {
		HeadlessGame run = new HeadlessGame();
		TouchInput input = new TouchInput();
		i.d = input;
		com.symeto.SymeTo.debug.GameScreen play = startFirstStage(run);
		assertEquals(3, play.gameWorld.characters.b);
		PlayerShip first = play.gameWorld.activeCharacter;
		int[] finger = {270, 480};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> {
			if (play.loseWindowPanel != null) return true;
			steerTowardNearestShot(play, input, finger);
			return false;
		}, 60 * 120));
		assertTrue(first.dead);
		for (int n = 0; n < play.gameWorld.characters.b; n++) {
			assertTrue(play.gameWorld.characters.a(n).dead);
		}
		assertTrue(play.stageFailed);
		assertFalse(play.stageFinished);
		assertTrue(play.paused);
		assertNotNull(play.loseWindowPanel.tryAgainButton.callback);
	}

	/** Drags the finger a few pixels toward the shot nearest to the steered ship. */
	static void steerTowardNearestShot(com.symeto.SymeTo.debug.GameScreen play, TouchInput input, int[] finger) {
		PlayerShip ship = play.gameWorld.activeCharacter;
		BulletManager objects = play.gameWorld.objectManager;
		ManagedEntity nearest = null;
		float best = Float.MAX_VALUE;
		for (int n = 0; ship != null && n < objects.typedBullets.b; n++) {
			ManagedEntity shot = objects.typedBullets.a(n);
			float d = Math.abs(shot.worldPosition.a - ship.worldPosition.a) + Math.abs(shot.worldPosition.b - ship.worldPosition.b);
			if (d < best) {
				best = d;
				nearest = shot;
			}
		}
		// the finger waits while the ship comes in, as no shot hits it then
		if (nearest == null || ship.frozen) return;
		float dx = nearest.worldPosition.a - ship.worldPosition.a;
		float dy = nearest.worldPosition.b - ship.worldPosition.b;
		// screen y runs down, the field's up
		finger[0] += (int) Math.signum(dx) * Math.min(6, (int) Math.abs(dx) + 1);
		finger[1] -= (int) Math.signum(dy) * Math.min(6, (int) Math.abs(dy) + 1);
		input.processor.a(finger[0], finger[1], 0);
	}
}
