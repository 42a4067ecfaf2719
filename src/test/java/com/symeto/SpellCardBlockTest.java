package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/**
 * The campaign's snake stage, started from the main menu as the stage select starts it: its spell
 * cards open their attack block inside their entry sequence and come onto the field without a crash.
 */
public class SpellCardBlockTest {
	@Test
	public void snakeStageCardsComeOnTheField() throws Exception {
		HeadlessGame run = new HeadlessGame();
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));

		Stage snake = run.game.stageRegistry.getGroup("real").stages.a(5);
		assertEquals("snakeStage", snake.description);
		CharacterList party = new CharacterList(run.game.stageManager);
		int lives = run.game.getLifeCount(snake, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(snake, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		BulletManager objects = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld.objectManager;

		assertTrue(run.runUntil(() -> StageWavesTest.onField(objects, "com.symeto.spellcard4.SpiralBurstCard"), 1000));
	}
}
