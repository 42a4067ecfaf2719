package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/**
 * The planetary stage, started from the main menu as the stage select starts it (normal
 * difficulty, the available characters, ships kept alive), played with fire held.
 */
public class StageCrashPlanetaryTest {
	/** A defeated radial spell leaves the field, the waves after it play on and the stage's boss comes on. */
	@Test
	public void defeatedSpellsLeaveAndTheBossComesOn() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(17);
		assertEquals("planetaryStage", stage.description);
		CharacterList party = new CharacterList(run.game.stageManager);
		int lives = run.game.getLifeCount(stage, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 2000));
		GameScreen play = (GameScreen) run.screen();
		BulletManager objects = play.gameWorld.objectManager;
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);

		PatternEnemy defeated = null, boss = null;
		int defeatedAt = -1;
		boolean left = false;
		for (int f = 0; f < 4500 && boss == null; f++) {
			for (int j = 0; j < objects.ringBullets.b; j++) objects.ringBullets.a(j).damageable = false;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			run.frame();
			for (PatternEnemy enemy : objects.patterns) {
				String kind = enemy.getClass().getName();
				if (defeated == null && enemy.dead && kind.equals("com.symeto.boss.pattern5.RadialSpell")) {
					defeated = enemy;
					defeatedAt = f;
				}
				if (kind.equals("com.symeto.content.stages.planetary.PlanetaryAttack")) boss = enemy;
			}
			// The defeated spell is taken off the field within a second.
			if (f == defeatedAt + 60) left = !objects.patterns.a(defeated, true);
		}
		assertTrue(defeated != null);
		assertTrue(left);
		assertTrue(boss != null);
	}
}
