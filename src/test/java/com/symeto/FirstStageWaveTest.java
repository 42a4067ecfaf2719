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
 * The first stage of the campaign, started from the main menu as the stage select starts it,
 * plays until its first wave of enemies has fired.
 */
public class FirstStageWaveTest {
	@Test
	public void firstStageWaveFires() throws Exception {
		HeadlessGame run = new HeadlessGame();
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));

		Stage first = run.game.stageRegistry.getGroup("real").stages.a(0);
		assertEquals("happyForestStage", first.description);
		CharacterList party = new CharacterList(run.game.stageManager);
		// the party the stage select lets a new player pick: the first characters available
		for (int n = 0; party.characters.b < run.game.getLifeCount(first, GameStage.Difficulty.NORMAL); n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(first, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		BulletManager objects = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld.objectManager;

		// the first wave's enemy comes in (the stage's enemy list), then an enemy shot stands on the
		// field (its list of enemy shots, kind BASIC)
		assertTrue(run.runUntil(() -> objects.lineBullets.b > 0, 3000));
		assertTrue(run.runUntil(() -> objects.typedBullets.b > 0, 1000));
	}
}
