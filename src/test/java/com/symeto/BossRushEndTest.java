package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.rule.BossRushRule;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/**
 * A boss-rush entry, started from the menu at normal difficulty with the new player's party and
 * played with fire held, ends in its result window once its last boss is beaten; the win is kept
 * under the entry's name, where the boss-rush page's rule reads it, and the result window's next
 * stage starts the entry after it.
 */
public class BossRushEndTest {
	@Test
	public void entryEndsInItsResultWindowAndItsNextStageIsTheNextEntry() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		com.badlogic.gdx.i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		PersistenceManager save = run.game.saveManager;
		StageSet bossRush = run.game.stageRegistry.getGroup("bossRush");
		Stage entry = bossRush.stages.a(1);
		assertEquals("bossRush1", entry.description);
		assertFalse(save.levelsCleared.isCleared(entry.description));

		CharacterList party = new CharacterList(run.game.stageManager);
		int lives = run.game.getLifeCount(entry, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(save)) party.addByKey(character.key);
		}
		run.game.startStage(entry, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 2000));
		GameScreen play = (GameScreen) run.screen();

		// fire held, the ship kept below the boss and out of the way of the shots near it
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> {
			if (play.stageFinished || play.stageFailed) return true;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			return false;
		}, 20000));
		input.processor.b(finger[0], finger[1], 0, 0);
		assertTrue(play.stageFinished);
		assertTrue(run.runUntil(() -> play.resultPanel.buttonsShown, 60 * 30));

		// kept as the entry's clear, which its rule on the boss-rush page reads
		assertEquals(GameStage.Difficulty.NORMAL, save.levelsCleared.getDifficulty(entry.description));
		assertTrue(entry.pattern instanceof BossRushRule);
		assertTrue(entry.pattern.isMet(save));

		LoseWindowTest.tap(run, input, play.resultPanel.nextStageButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen && run.screen() != play, 600));
		assertSame(bossRush.stages.a(2), ((GameScreen) run.screen()).stageConfig);
	}
}
