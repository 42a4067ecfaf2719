package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.boss2.TwinTurret;
import com.symeto.boss3.BossMidPhase;

import org.junit.Test;

/**
 * The specials whose first-commit kits put enemies of their own on the field: the turret creator's
 * turrets leave when their time is up, the dummy creator's dummy is drawn with its animations.
 */
public class KitSpecialsTest {
	@Test
	public void theTurretCreatorsTurretsLeaveWhenTheirTimeIsUp() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameStage world = play(run, "turretCreator");
		special(world);
		assertTrue(run.runUntil(() -> BossRush.count(world.objectManager, object -> object instanceof TwinTurret) == 7, 60));
		// each lives 240 frames
		assertTrue(run.runUntil(() -> BossRush.count(world.objectManager, object -> object instanceof TwinTurret) == 0, 400));
	}

	@Test
	public void theDummyCreatorsSpecialSummonsItsDummy() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameStage world = play(run, "dummyCreator");
		special(world);
		assertTrue(run.runUntil(() -> BossRush.count(world.objectManager, object -> object instanceof BossMidPhase) == 1, 60));
		assertEquals(1, world.specialCount);
	}

	/** The first real stage with the character alone, held a little so that its ship is in play. */
	static GameStage play(HeadlessGame run, String key) {
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage first = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList party = new CharacterList(run.game.stageManager);
		party.addCharacter(run.game.stageManager.characters.get(key));
		run.game.startStage(first, party, GameStage.Difficulty.EASIEST, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		for (int n = 0; n < 60; n++) run.frame();
		return ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld;
	}

	/** A tap on the field with the magic points the special costs. */
	static void special(GameStage world) {
		PlayerShip ship = world.activeCharacter;
		ship.power = ship.specialCost;
		ship.a(270, 700, 0, 0);
		ship.b(270, 700, 0, 0);
	}
}
