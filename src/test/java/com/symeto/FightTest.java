package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.spellcard2.SpellCardAttack;

import org.junit.Test;

/**
 * The first real stage, started from the main menu with the characters a new player has, is a
 * fight: the ship, held under the stage's boss with a touch, fires its shots, which take life off
 * the boss, and the boss goes on to its next phase.
 */
public class FightTest {
	@Test
	public void heldShotsTakeTheBossToItsNextPhase() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage first = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList party = new CharacterList(run.game.stageManager);
		for (int n = 0; party.characters.b < run.game.getLifeCount(first, GameStage.Difficulty.NORMAL); n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(first, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		GameStage world = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld;
		BulletManager objects = world.objectManager;

		// the screen is held from the start: the ship fires its own shots, listed as the player's
		int[] finger = {270, 800, 1};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> objects.specialBullets.b > 0, 60));
		assertEquals(BulletKind.PLAYER_SHOT, objects.specialBullets.a(0).spawnTick);
		assertEquals(0, objects.typedBullets.b);

		// the boss comes in; the ship is dragged to stand a little below it
		assertTrue(run.runUntil(() -> boss(objects) != null, 1500));
		SpellCardAttack boss = boss(objects);
		assertEquals(0, boss.currentPattern);
		int life = boss.life;
		assertTrue(run.runUntil(() -> {
			steerBelow(world.activeCharacter, boss, input, finger);
			return world.playerDamage > 0;
		}, 300));
		assertTrue(boss.life < life);
		// the phase ends when its hit points are spent or its time has run out; the next one starts
		assertTrue(run.runUntil(() -> {
			steerBelow(world.activeCharacter, boss, input, finger);
			return boss.currentPattern == 1;
		}, 1200));
		assertTrue(boss.getDamageTaken() >= boss.thresholds.get(0));
	}

	static SpellCardAttack boss(BulletManager objects) {
		for (PatternEnemy enemy : objects.patterns) {
			if (enemy instanceof SpellCardAttack) return (SpellCardAttack) enemy;
		}
		return null;
	}

	/**
	 * Drags the finger a few pixels at a time so that the ship stands 100 below the boss and sweeps
	 * from side to side there, as a player streams the shots aimed at the ship past it.
	 */
	static void steerBelow(PlayerShip ship, PatternEnemy boss, StagePlayTest.TouchInput input, int[] finger) {
		if (ship == null) return;
		float offset = ship.worldPosition.a - boss.worldPosition.a;
		if (offset > 60) finger[2] = -1;
		if (offset < -60) finger[2] = 1;
		float dy = boss.worldPosition.b - 100 - ship.worldPosition.b;
		// screen y runs down, the field's up
		finger[0] += finger[2] * 5;
		finger[1] -= (int) Math.signum(dy) * Math.min(5, (int) Math.abs(dy));
		input.processor.a(finger[0], finger[1], 0);
	}
}
