package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.controllers.AbstractControllerManager;
import com.badlogic.gdx.controllers.b_2;
import com.badlogic.gdx.controllers.d;
import com.badlogic.gdx.controllers.g;
import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ControllerButtonDialog;

import org.junit.Test;

/** A pad, connected through gdx-controllers' own manager, steers, fires, pauses and resumes a stage. */
public class PadTest {
	/** The pads' manager: gdx-controllers' base manager keeping the global listeners. */
	public static final class Pads extends AbstractControllerManager {
		static Pads last;
		private final a_2<d> listeners = new a_2<d>();

		public Pads() {
			last = this;
		}

		@Override
		public void addListener(d listener) {
			if (!listeners.a(listener, true)) listeners.a(listener);
		}

		@Override
		public void removeListener(d listener) {
			listeners.c(listener, true);
		}

		@Override
		public a_2<d> getListeners() {
			return listeners;
		}

		@Override
		public void clearListeners() {
			listeners.f();
		}

		void connect(b_2 pad) {
			controllers.a(pad);
			for (int n = 0; n < listeners.b; n++) listeners.a(n).a(pad);
		}
	}

	/** A pad whose buttons and stick are set by the test; it tells the global listeners as a pad does. */
	static final class Pad implements b_2 {
		final boolean[] buttons = new boolean[16];
		final float[] axes = new float[4];

		void button(int index, boolean down) {
			buttons[index] = down;
			a_2<d> listeners = g.getListeners();
			for (int n = 0; n < listeners.b; n++) {
				if (down ? listeners.a(n).a(this, index) : listeners.a(n).b(this, index)) break;
			}
		}

		void stick(int axis, float value) {
			axes[axis] = value;
			a_2<d> listeners = g.getListeners();
			for (int n = 0; n < listeners.b; n++) {
				if (listeners.a(n).a(this, axis, value)) break;
			}
		}

		public boolean getButton(int index) { return buttons[index]; }
		public float getAxis(int axis) { return axes[axis]; }
		public String a() { return "Test pad"; }
		public String getUniqueId() { return "test-pad"; }
		public int getMinButtonIndex() { return 0; }
		public int getMaxButtonIndex() { return buttons.length - 1; }
		public int getAxisCount() { return axes.length; }
		public boolean isConnected() { return true; }
		public boolean canVibrate() { return false; }
		public boolean isVibrating() { return false; }
		public void startVibration(int duration, float strength) { }
		public void cancelVibration() { }
		public boolean supportsPlayerIndex() { return false; }
		public int getPlayerIndex() { return PLAYER_IDX_UNSET; }
		public void setPlayerIndex(int index) { }
		public com.badlogic.gdx.controllers.ControllerMapping getMapping() { return null; }
		public com.badlogic.gdx.controllers.ControllerPowerLevel getPowerLevel() { return com.badlogic.gdx.controllers.ControllerPowerLevel.POWER_UNKNOWN; }
		public void addListener(d listener) { }
		public void removeListener(d listener) { }
	}

	/** Opens the mapping dialog for confId as the controller settings do, holds the pad's input until it is saved. */
	static void map(HeadlessGame run, PlayScreen menu, Pad pad, int confId, Runnable hold, Runnable release) {
		ControllerButtonDialog mapping = new ControllerButtonDialog(run.game, menu, pad, confId);
		menu.dim(0.8F);
		menu.open(mapping);
		mapping.show(0.25f, true);
		// the saved mapping holds the game's defaults too: the dialog's closing tells the input was recorded
		boolean[] closed = {false};
		mapping.hideListener = new com.symeto.SymeTo.action.Action() {
			@Override
			public void run() {
				closed[0] = true;
			}
		};
		hold.run();
		assertTrue(run.runUntil(() -> closed[0], 60));
		assertTrue(run.game.storage.settings.prefs.getString("controller-mapping", "").contains("confId: " + confId));
		release.run();
		MenuInput.frames(run, 30);
	}

	@Test
	public void padSteersFiresPausesAndResumesWithThePlayersMapping() throws Exception {
		g.preferredManager = Pads.class.getName();
		try {
			HeadlessGame run = new HeadlessGame();
			StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
			i.d = input;
			PlayScreen menu = MenuInput.openMenu(run);
			Pad pad = new Pad();
			g.a();
			Pads.last.connect(pad);

			// the player maps each input in the button mapping dialog, the pad's input held: the stick's
			// two axes to moving, button 3 to fire, button 9 to pause
			map(run, menu, pad, 3, () -> pad.stick(0, 1f), () -> pad.stick(0, 0f));
			map(run, menu, pad, 2, () -> pad.stick(1, 1f), () -> pad.stick(1, 0f));
			map(run, menu, pad, 1, () -> pad.button(3, true), () -> pad.button(3, false));
			map(run, menu, pad, 5, () -> pad.button(9, true), () -> pad.button(9, false));

			GameScreen play = StagePlayTest.startFirstStage(run);
			MenuInput.frames(run, 30);
			PlayerShip ship = play.gameWorld.activeCharacter;

			// the stick to the right moves the ship right
			float x = ship.worldPosition.a;
			pad.stick(0, 1f);
			MenuInput.frames(run, 20);
			pad.stick(0, 0f);
			assertTrue(ship.worldPosition.a > x + 20);

			// the fire button held holds the ship's fire, as a held finger does (the replay records it)
			pad.button(3, true);
			MenuInput.frames(run, 2);
			assertTrue(play.recorder.screenPressedWriter.lastValue);
			pad.button(3, false);
			MenuInput.frames(run, 2);
			assertFalse(play.recorder.screenPressedWriter.lastValue);

			// the mapped pause button holds the play under the pause menu, and resumes it
			pad.button(9, true);
			pad.button(9, false);
			assertTrue(play.paused);
			int heldAt = play.gameWorld.frameCount;
			MenuInput.frames(run, 60);
			assertEquals(heldAt, play.gameWorld.frameCount);
			assertTrue(play.pauseMenu.hasParent());
			pad.button(9, true);
			pad.button(9, false);
			assertTrue(run.runUntil(() -> !play.paused, 60));
			MenuInput.frames(run, 10);
			assertTrue(play.gameWorld.frameCount > heldAt);
			assertFalse(play.pauseMenu.hasParent());
		} finally {
			g.preferredManager = null;
		}
	}
}
