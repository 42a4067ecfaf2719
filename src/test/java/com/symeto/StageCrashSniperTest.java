package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/**
 * The sniper stage started from the main menu as the stage select starts it, the ships kept alive
 * and holding fire: its shooters enter, fire and leave, so its waves run through and its boss
 * comes on the field after the last one, with no pile of shots left behind.
 */
public class StageCrashSniperTest {
	private static final String BOSS = "com.symeto.spellpattern.BossSpellPattern";

	@Test
	public void sniperStageWavesEndInItsBoss() throws Exception {
		HeadlessGame run = new HeadlessGame();
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(16);
		assertEquals("sniperStage", stage.description);
		CharacterList party = new CharacterList(run.game.stageManager);
		int lives = run.game.getLifeCount(stage, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		BulletManager objects = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld.objectManager;
		// The waves and the field's clearing after them take about 4,800 frames.
		boolean boss = false;
		for (int f = 0; f < 5500 && !boss; f++) {
			assertTrue("the shooters' shots leave the field", objects.patterns.b + objects.typedBullets.b < 1500);
			for (int j = 0; j < objects.ringBullets.b; j++) objects.ringBullets.a(j).damageable = false;
			run.frame();
			for (PatternEnemy enemy : objects.patterns) {
				if (enemy.getClass().getName().equals(BOSS)) boss = true;
			}
		}
		assertTrue("the sniper stage's boss comes on the field", boss);
	}
}
