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
import com.symeto.boss9.BossStage;

import org.junit.Test;

/**
 * The campaign's happy swamp stage, started from the main menu as the stage select starts it, is
 * the first commit's boss9 stage: its first wave brings the tri-spread carriers from the top, its
 * second the burst casters by the player's start, its third a ring caster at the right edge.
 */
public class StageWavesTest {
	@Test
	public void happySwampStageSpawnsTheBoss9Waves() throws Exception {
		HeadlessGame run = new HeadlessGame();
		BulletManager objects = startSwamp(run);

		assertTrue(run.runUntil(() -> onField(objects, "com.symeto.boss9.TriSpreadPattern"), 1000));
		assertTrue(run.runUntil(() -> onField(objects, "com.symeto.boss9.BurstSpell"), 600));
		assertTrue(run.runUntil(() -> onField(objects, "com.symeto.boss9.RingSpell"), 600));
	}

	/** The waves' enemies leave the field and are taken off it, so the stage's wait for a clear field ends and its boss comes on. */
	@Test
	public void happySwampWavesLeaveAndTheBossComesOn() throws Exception {
		HeadlessGame run = new HeadlessGame();
		BulletManager objects = startSwamp(run);
		assertTrue(run.runUntil(() -> onField(objects, "com.symeto.boss9.BossEnemy"), 6000));
		for (PatternEnemy enemy : objects.patterns) {
			assertTrue(Math.abs(enemy.worldPosition.b) < 2000);
		}
	}

	static BulletManager startSwamp(HeadlessGame run) throws Exception {
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));

		Stage swamp = run.game.stageRegistry.getGroup("real").stages.a(2);
		assertEquals("happySwampStage", swamp.description);
		CharacterList party = new CharacterList(run.game.stageManager);
		int lives = run.game.getLifeCount(swamp, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(swamp, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		assertTrue(play.gameWorld instanceof BossStage);
		return play.gameWorld.objectManager;
	}

	static boolean onField(BulletManager objects, String kind) {
		for (PatternEnemy enemy : objects.patterns) {
			if (enemy.getClass().getName().equals(kind)) return true;
		}
		return false;
	}
}
