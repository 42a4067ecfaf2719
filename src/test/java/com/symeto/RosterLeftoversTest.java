/*
 * Sets every upgrade of the black usako to its highest level, starts the first real stage with it
 * alone and steers for 260 frames with damage off. At frame 100 it fills the power and taps a
 * second time to fire a special. Then it counts every active object in the object manager; a count
 * under 1000 shows the chain trails left with their heads.
 */
package com.symeto;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/**
 * The black usako's chain shot, every upgrade at its highest level: the trail segments of each
 * chain go with their head, so the field does not fill with segments left where a head was taken off.
 */
public class RosterLeftoversTest {
	@Test
	public void theBlackUsakosChainTrailsLeaveWithTheirHeads() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		// With second-tap activation, the tap beside the held finger at frame 100 is what fires
		// the special.
		run.game.saveManager.settings.setSpecialActivation(SpecialActivation.SPECIAL_ACTIVATION_SECOND_TAP);
		String key = "blackUsako";
		com.badlogic.gdx.utils.a_2<Upgrade> tree = run.game.upgradeTreeBuilder.upgradesFor(key);
		for (int u = 0; u < tree.b; u++) {
			Upgrade upgrade = tree.a(u);
			// Each upgrade is stored under its tooltip, at the value read from levelCosts for
			// multi-level upgrades and at 1 for the others.
			run.game.saveManager.upgrades.preferences.putInteger(upgrade.tooltip, upgrade.multiLevel ? upgrade.levelCosts.b : 1);
		}
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList party = new CharacterList(run.game.stageManager);
		party.addByKey(key);
		run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		PlayerShip ship = play.gameWorld.activeCharacter;
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		for (int f = 0; f < 260; f++) {
			// Damage is turned off again each frame, so the ship stays in play for all 260 frames.
			ship.damageable = false;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			if (f == 100) {
				// Power is raised to at least specialCost, so the special can fire even when it
				// has not built up.
				ship.power = Math.max(ship.power, ship.specialCost);
				input.processor.a(finger[0] + 40, finger[1], 1, 0);
				input.processor.b(finger[0] + 40, finger[1], 1, 0);
			}
			run.frame();
		}
		// specialCount above 0 shows the special fired, so the count that follows includes its
		// chain.
		assertTrue(play.gameWorld.specialCount > 0);
		// one special's chain shot: its heads and their ten segments each come and go
		BulletManager objects = play.gameWorld.objectManager;
		int count = 0;
		// Each active bucket is walked and every object in it is counted.
		for (int k = 0; k < objects.activeBuckets.m.b; k++) {
			for (Bullet2 o : objects.activeBuckets.c(objects.activeBuckets.m.a(k))) count++;
		}
		// The message carries the count, so a failure shows how many objects were left on the
		// field.
		assertTrue("objects on the field " + count, count < 1000);
	}
}
