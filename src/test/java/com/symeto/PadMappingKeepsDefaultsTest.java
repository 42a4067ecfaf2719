/*
 * Installs PadTest's pad manager by class name, connects a pad, maps only its button 3 on the
 * menu, then plays the first stage. The stick must still move the ship, and button 3 must reach
 * the recorder's screen-pressed value. The finally block clears the static preferred manager so
 * later tests start without it.
 */
package com.symeto;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.controllers.g;
import com.badlogic.gdx.i;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/** A new pad with only its fire button mapped by the player still moves the ship with its stick, as the defaults say. */
public class PadMappingKeepsDefaultsTest {
	@Test
	public void aPadWithOneMappedButtonStillSteersWithItsStick() throws Exception {
		g.preferredManager = PadTest.Pads.class.getName();
		try {
			HeadlessGame run = new HeadlessGame();
			StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
			i.d = input;
			PlayScreen menu = MenuInput.openMenu(run);
			PadTest.Pad pad = new PadTest.Pad();
			g.a();
			PadTest.Pads.last.connect(pad);
			PadTest.map(run, menu, pad, 1, () -> pad.button(3, true), () -> pad.button(3, false));

			GameScreen play = StagePlayTest.startFirstStage(run);
			MenuInput.frames(run, 30);
			PlayerShip ship = play.gameWorld.activeCharacter;
			float x = ship.worldPosition.a;
			// Axis 0 is held full for 20 frames, and the ship must gain more than 20 units in x.
			pad.stick(0, 1f);
			MenuInput.frames(run, 20);
			pad.stick(0, 0f);
			assertTrue(ship.worldPosition.a > x + 20);

			pad.button(3, true);
			MenuInput.frames(run, 2);
			assertTrue(play.recorder.screenPressedWriter.lastValue);
			pad.button(3, false);
		} finally {
			g.preferredManager = null;
		}
	}
}
