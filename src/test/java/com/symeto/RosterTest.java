package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Every character of the roster, alone and with every upgrade of its tree bought to its highest
 * level, plays the first stage with its fire held and its special called by a second finger's
 * tap (the "second tap" setting) whenever its magic points allow.
 */
public class RosterTest {
	/** Frames each character plays; a special is tapped every 200 frames from frame 100. */
	private static final int FRAMES = 600;

	@Test
	public void everyCharacterPlaysTheFirstStageWithItsUpgradesAndItsSpecial() throws Exception {
		HeadlessGame first = open();
		int count = first.game.stageManager.keys.b;
		assertEquals(25, count);
		List<String> keys = new ArrayList<>();
		for (int n = 0; n < count; n++) keys.add(first.game.stageManager.keys.a(n));
		for (int n = 0; n < keys.size(); n++) {
			play(n == 0 ? first : open(), keys.get(n));
		}
	}

	/** A new game on its main menu, the terms accepted. */
	private static HeadlessGame open() throws Exception {
		HeadlessGame run = new HeadlessGame();
		i.d = new StagePlayTest.TouchInput();
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		return run;
	}

	private static void play(HeadlessGame run, String key) {
		StagePlayTest.TouchInput input = (StagePlayTest.TouchInput) i.d;
		run.game.saveManager.settings.setSpecialActivation(SpecialActivation.SPECIAL_ACTIVATION_SECOND_TAP);
		// every upgrade bought to its last level, as the upgrade page saves it
		com.badlogic.gdx.utils.a_2<Upgrade> tree = run.game.upgradeTreeBuilder.upgradesFor(key);
		for (int u = 0; u < tree.b; u++) {
			Upgrade upgrade = tree.a(u);
			run.game.saveManager.upgrades.preferences.putInteger(upgrade.tooltip, upgrade.multiLevel ? upgrade.levelCosts.b : 1);
		}
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList party = new CharacterList(run.game.stageManager);
		party.addByKey(key);
		run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(key, run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		GameStage world = play.gameWorld;
		PlayerShip ship = world.activeCharacter;
		for (int u = 0; u < tree.b; u++) {
			Upgrade upgrade = tree.a(u);
			int id = Integer.parseInt(upgrade.tooltip.substring(key.length() + 1));
			if (upgrade.multiLevel) assertEquals(key, upgrade.levelCosts.b, ship.getUpgradeLevel(id));
			else assertTrue(key, ship.hasUpgrade(id));
		}
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		for (int f = 0; f < FRAMES && !play.stageFinished; f++) {
			ship.damageable = false;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			if (f % 200 == 100) {
				// the magic points the special costs, then a second finger's tap
				ship.power = Math.max(ship.power, ship.specialCost);
				input.processor.a(finger[0] + 40, finger[1], 1, 0);
				input.processor.b(finger[0] + 40, finger[1], 1, 0);
			}
			run.frame();
		}
		assertFalse(key, play.stageFailed);
		assertSame(key, ship, world.activeCharacter);
		assertTrue(key, world.specialCount > 0);
	}
}
