package com.symeto;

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

/** The clover stage's wave entries bring its spiral caster down into the field, where fire beats it. */
public class StageCrashCloverBossTest {

	@Test
	public void spiralCasterComesDownAndIsBeatenWithFireHeld() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(12);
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
		boolean seen = false, inField = false, gone = false;
		for (int f = 0; f < 2000 && !gone; f++) {
			for (int j = 0; j < objects.ringBullets.b; j++) objects.ringBullets.a(j).damageable = false;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			run.frame();
			boolean spiral = false;
			for (PatternEnemy e : objects.patterns) {
				if (e.getClass().getSimpleName().equals("SpiralSpell")) {
					spiral = true;
					inField |= e.worldPosition.b < play.gameWorld.bounds.maxY;
				}
			}
			seen |= spiral;
			gone = seen && !spiral;
		}
		assertTrue("the spiral caster comes", seen);
		assertTrue("it comes down into the field", inField);
		assertTrue("fire beats it and the stage goes on", gone);
	}
}
