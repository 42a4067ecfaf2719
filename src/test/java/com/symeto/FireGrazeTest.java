package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.sound.actions.BonusAction;
import com.symeto.SymeTo.ui.GrazeViewer;
import com.symeto.SymeTo.ui.ResultWindow;
import com.symeto.spellcard2.SpellCardAttack;

import org.junit.Test;

/**
 * The player's fire, grazes and pickups, in stages started as the stage select starts them, with
 * the party a new player has, the ship steered with a held touch.
 */
public class FireGrazeTest {
	StagePlayTest.TouchInput input;

	GameScreen start(HeadlessGame run, int index) {
		input = new StagePlayTest.TouchInput();
		i.d = input;
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(index);
		CharacterList party = new CharacterList(run.game.stageManager);
		for (int n = 0; party.characters.b < run.game.getLifeCount(stage, GameStage.Difficulty.NORMAL); n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 2000));
		return (GameScreen) run.screen();
	}

	/** The first stage's boss: the ship's held fire spends its first phase's hit points before the phase's time runs out. */
	@Test
	public void heldFireEndsTheFirstBossPhaseBeforeItsTime() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameStage world = start(run, 0).gameWorld;
		BulletManager objects = world.objectManager;
		int[] finger = {270, 800, 1};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> FightTest.boss(objects) != null, 1500));
		SpellCardAttack boss = FightTest.boss(objects);
		int[] frames = {0};
		assertTrue(run.runUntil(() -> {
			FightTest.steerBelow(world.activeCharacter, boss, input, finger);
			frames[0]++;
			return boss.currentPattern == 1;
		}, 1200));
		// the phase's time is 10,000 ms (600 frames); the time's own damage counts for no one
		assertTrue(frames[0] < 600);
		assertTrue(world.playerDamage >= boss.thresholds.get(0));
	}

	/** The second stage's waves: enemies fall to the ship's fire. */
	@Test
	public void heldFireKillsTheSecondStagesWaveEnemies() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameScreen play = start(run, 1);
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		assertTrue(run.runUntil(() -> {
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			return play.gameWorld.playerHits > 0;
		}, 2400));
		assertTrue(play.gameWorld.killCounter > 0);
	}

	/**
	 * Enemy shots that pass near the steered ship are grazed: the HUD's graze viewer counts them,
	 * each gives an MP, and the won play's result window adds 2,500 a graze.
	 */
	@Test
	public void grazesShowOnTheHudGiveMpAndScoreInTheResultWindow() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameScreen play = start(run, 0);
		GameStage world = play.gameWorld;
		PrioritizedActor hud = null;
		for (com.badlogic.gdx.n processor : ((com.badlogic.gdx.m) input.processor).getProcessors()) {
			if (processor instanceof PrioritizedActor) hud = (PrioritizedActor) processor;
		}
		GrazeViewer viewer = AchievementRewardTest.find(hud.getRoot(), GrazeViewer.class);
		assertNotNull(viewer);
		// the ship's MP spent, as after a special
		world.activeCharacter.power = 0;
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		int[] mp = {0};
		assertTrue(run.runUntil(() -> {
			if (world.stats.grazeCount > 0) return true;
			mp[0] = world.activeCharacter.power;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			return false;
		}, 1500));
		int grazes = world.stats.grazeCount;
		assertEquals(mp[0] + grazes, world.activeCharacter.power);
		assertTrue(run.runUntil(() -> viewer.counter.value == grazes, 60));

		assertTrue(run.runUntil(() -> {
			if (play.stageFinished || play.stageFailed) return true;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			return false;
		}, 60 * 600));
		input.processor.b(finger[0], finger[1], 0, 0);
		assertTrue(play.stageFinished);
		ResultWindow window = play.resultPanel;
		assertTrue(run.runUntil(() -> window.buttonsShown, 60 * 30));
		assertEquals(world.stats.grazeCount * 2500, window.grazeCounter.value);
		assertTrue(window.grazeCounter.value >= grazes * 2500);
		assertTrue(play.totalScore > play.score);
	}

	/** A score pickup that comes within the steered ship's magnetic range closes on the ship, which collects it and its bonus. */
	@Test
	public void pickupsWithinTheMagneticRangeReachTheShipAndPay() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameScreen play = start(run, 1);
		GameStage world = play.gameWorld;
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		BulletLayerBase[] pickup = {null};
		float[] distance = {0};
		int[] bonus = {0};
		assertTrue(run.runUntil(() -> {
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			PlayerShip ship = world.activeCharacter;
			pickup[0] = nearPickup(world.objectManager, ship);
			distance[0] = pickup[0] == null ? 0 : apart(pickup[0], ship);
			bonus[0] = world.bonusTotal;
			return pickup[0] != null && distance[0] > 60;
		}, 6000));
		assertTrue(run.runUntil(() -> apart(pickup[0], world.activeCharacter) < distance[0] / 2, 5));
		assertTrue(run.runUntil(() -> pickup[0].removed && world.bonusTotal > bonus[0], 30));
	}

	static float apart(Bullet2 a, Bullet2 b) {
		return (float) Math.hypot(a.worldPosition.a - b.worldPosition.a, a.worldPosition.b - b.worldPosition.b);
	}

	/** A score pickup (its touch pays a BonusAction) on the field within the ship's magnetic range. */
	static BulletLayerBase nearPickup(BulletManager objects, PlayerShip ship) {
		for (int k = 0; k < objects.activeBuckets.m.b; k++) {
			for (Bullet2 object : objects.activeBuckets.c(objects.activeBuckets.m.a(k))) {
				if (!(object instanceof BulletLayerBase) || object.removed) continue;
				BulletLayerBase layer = (BulletLayerBase) object;
				if (layer.extra == null || layer.bulletList == null || layer.bulletList.size == 0 || !(layer.bulletList.get(0) instanceof BonusAction)) continue;
				if (apart(layer, ship) < ship.magneticRange) return layer;
			}
		}
		return null;
	}
}
