package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.screen.PlayScreen;

import org.junit.Test;

/**
 * What the first boss of a boss-rush entry puts on the field leaves it: the clover boss's ring
 * carriers and spinners go with their shots (bossRush4), and the star boss's arms and spinning
 * rings come once a pass, not once more each pass (bossRush2). Each entry is started from the menu
 * and its first boss watched with fire not held.
 */
public class BossRushEndPileTest {
	@Test
	public void cloverRingCarriersLeaveWithTheirShots() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		com.badlogic.gdx.i.d = input;
		BossRush.start(run);
		GameScreen play = (GameScreen) run.screen();
		// before, the carriers circled in place: 19,000 of them on the field by frame 2000
		int most = fight(run, input, play, 2000, objects -> BossRush.count(objects, object -> object.getClass() == Bullet.class));
		assertTrue("carriers on the field: " + most, most < 4000);
	}

	@Test
	public void starBossAttacksStayAsDenseAsOnePass() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		com.badlogic.gdx.i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage entry = run.game.stageRegistry.getGroup("bossRush").stages.a(2);
		CharacterList party = new CharacterList(run.game.stageManager);
		int lives = run.game.getLifeCount(entry, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(entry, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 2000));
		GameScreen play = (GameScreen) run.screen();
		// before, every pass added another endless loop: 30,000 objects on the field by frame 1500
		int most = fight(run, input, play, 1500, objects -> BossRush.count(objects, object -> true));
		assertTrue("objects on the field: " + most, most < 5000);
	}

	/** Plays frames with fire not held, until the play is lost; the most that count gave. */
	static int fight(HeadlessGame run, StagePlayTest.TouchInput input, GameScreen play, int frames,
			java.util.function.ToIntFunction<BulletManager> count) {
		int most = 0;
		for (int f = 0; f < frames && !play.stageFailed; f++) {
			run.frame();
			if (f % 100 == 0) most = Math.max(most, count.applyAsInt(play.gameWorld.objectManager));
		}
		return most;
	}
}
