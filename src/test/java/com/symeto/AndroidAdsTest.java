package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.i;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.RewardStage;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.BulletPreviewPanel;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.MessageDialog;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ads on Android, as AndroidLauncher wires them, with the Unity Ads stand-in completing each show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidAdsTest {
	/**
	 * The game that AndroidLauncher hands to libGDX's Android view, its frames driven on the test's
	 * thread. Robolectric has no GL, so graphics, GL, files and audio are the headless stand-ins
	 * that HeadlessGame uses; the app (its posted tasks, preferences) and the services are Android's.
	 */
	static final class AndroidGame {
		final GameScreen game;
		final StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();

		AndroidGame() throws Exception {
			// the game draws through libGDX's own buffers, which need its desktop natives here
			// (AndroidLauncherTest, in the same sandbox, turns their loading off)
			GdxNativesLoader.disableNativesLoading = false;
			GdxNativesLoader.load();
			Robolectric.buildActivity(AndroidLauncher.class).create();
			game = (GameScreen) i.a.getApplicationListener();
			i.b = new MockGraphics() {
				@Override
				public int b() {
					return 540;
				}

				@Override
				public int c() {
					return 960;
				}

				@Override
				public float getDeltaTime() {
					return 1 / 60f;
				}
			};
			java.lang.reflect.Method noGl = HeadlessGame.class.getDeclaredMethod("noGl");
			noGl.setAccessible(true);
			i.g = i.h = (com.badlogic.gdx.graphics.GL20) noGl.invoke(null);
			i.e = new com.badlogic.gdx.backends.headless.HeadlessFiles();
			i.audio = new com.badlogic.gdx.backends.headless.mock.audio.MockAudio();
			i.d = input;
			game.a();
			game.a(540, 960);
		}

		/** The tasks posted to the app, then the render, as the backend's render thread runs them. */
		void frame() throws InterruptedException {
			((MockGraphics) i.b).updateTime();
			com.badlogic.gdx.b.a.a_2 app = (com.badlogic.gdx.b.a.a_2) i.a;
			com.badlogic.gdx.utils.a_2<Runnable> posted = new com.badlogic.gdx.utils.a_2<>(app.getRunnables());
			app.getRunnables().f();
			for (Runnable task : posted) task.run();
			game.b();
			Thread.sleep(3);
		}

		boolean runUntil(BooleanSupplier done, int frames) throws InterruptedException {
			for (int n = 0; n < frames; n++) {
				if (done.getAsBoolean()) return true;
				frame();
			}
			return done.getAsBoolean();
		}

		/** A finger's tap on the middle of actor, through the input the game reads, then time for its animation. */
		void tap(com.badlogic.gdx.h.a.b_2 actor) throws InterruptedException {
			Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			actor.getStage().stageToScreenCoordinates(at);
			input.processor.a((int) at.a, (int) at.b, 0, 0);
			frame();
			input.processor.b((int) at.a, (int) at.b, 0, 0);
			for (int n = 0; n < 30; n++) frame();
		}

		/** The main menu of a returning player who agreed to the terms and played the tutorial, panels shown (MenuInput). */
		PlayScreen openMenu() throws InterruptedException {
			game.saveManager.consent.setTermsConsent(true);
			game.saveManager.consent.setPrivacyConsent(true);
			game.saveManager.others.completeFirstRun();
			assertTrue(runUntil(() -> game.f() instanceof PlayScreen, 2000));
			PlayScreen menu = (PlayScreen) game.f();
			menu.showMenu();
			frame();
			return menu;
		}

		/** The button under group whose first label reads the string under key (MenuInput.button), or null. */
		HighlightButton button(com.badlogic.gdx.h.a.b_2 group, String key) {
			String text = game.loader.localization.bundle.a(key);
			for (HighlightButton button : AchievementRewardTest.findAll(group, HighlightButton.class)) {
				com.badlogic.gdx.h.a.b.h label = AchievementRewardTest.find(button, com.badlogic.gdx.h.a.b.h.class);
				if (label != null && text.contentEquals(label.getText())) return button;
			}
			return null;
		}

		/** The first real stage, its ships steered into the enemy's shots until the lose window is up (StagePlayTest). */
		com.symeto.SymeTo.debug.GameScreen playFirstStageUntilLost() throws InterruptedException {
			Stage stage = game.stageRegistry.getGroup("real").stages.a(0);
			CharacterList loadout = new CharacterList(game.stageManager);
			for (int n = 0; n < game.getLifeCount(stage, Difficulty.NORMAL); n++) {
				loadout.addCharacter(game.stageManager.characters.a(n));
			}
			game.startStage(stage, loadout, Difficulty.NORMAL, false, true);
			assertTrue(runUntil(() -> game.f() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
			com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) game.f();
			int[] finger = {270, 480};
			input.processor.a(finger[0], finger[1], 0, 0);
			assertTrue(runUntil(() -> {
				if (play.loseWindowPanel != null) return true;
				StagePlayTest.steerTowardNearestShot(play, input, finger);
				return false;
			}, 60 * 120));
			input.processor.b(finger[0], finger[1], 0, 0);
			for (int n = 0; n < 60; n++) frame();
			return play;
		}
	}

	/**
	 * Three plays after the last ad, a stage is played and lost; the way back to the menu shows the
	 * interstitial, which pays its 10000 coins in its popup and goes on to the menu.
	 */
	@Test
	public void theInterstitialAfterFourPlaysPaysAndGoesOnToTheMenu() throws Exception {
		AndroidGame run = new AndroidGame();
		run.openMenu();
		run.game.saveManager.gameEvent.gameCount = 3;
		com.symeto.SymeTo.debug.GameScreen play = run.playFirstStageUntilLost();
		assertEquals(4, run.game.saveManager.gameEvent.gameCount);
		int coins = run.game.saveManager.wallet.getCoins();

		// the lose window's way back to the menu
		run.tap(play.loseWindowPanel.returnButton);
		assertTrue(run.runUntil(() -> run.game.f() instanceof RewardStage, 300));
		assertEquals(coins + 10000, run.game.saveManager.wallet.getCoins());
		MessageDialog popup = AchievementRewardTest.find(((com.badlogic.gdx.h.a.h) run.input.processor).getRoot(), MessageDialog.class);
		assertNotNull(popup);
		// the popup zooms in, then takes the player's tap
		for (int n = 0; n < 60; n++) run.frame();
		run.tap(popup.button);
		assertTrue(run.runUntil(() -> run.game.f() instanceof PlayScreen, 300));
		assertEquals(coins + 10000, run.game.saveManager.wallet.getCoins());
		assertEquals(1, run.game.saveManager.gameEvent.gameCount);
	}

	/**
	 * On the party page the extra character's ad is watched to its end: the reward is saved and
	 * the party gets one more slot.
	 */
	@Test
	public void theExtraCharacterAdAddsAPartySlot() throws Exception {
		AndroidGame run = new AndroidGame();
		PlayScreen menu = run.openMenu();
		DesktopAdsTest.ownTeleporter(run.game);
		assertTrue(run.runUntil(() -> MenuInput.find(menu, MissionTabPanel.class) != null, 60));
		for (int n = 0; n < 30; n++) run.frame();
		run.tap(MenuInput.find(menu, MissionTabPanel.class).refreshButton);
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));

		// the second stage at the easiest difficulty: three slots
		LevelTab tab = ((LevelSelectTab) menu.getPage(LevelSelectTab.class)).tabs.a(1);
		run.tap(tab);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		for (int n = 0; n < 30; n++) run.frame();
		run.tap(((DifficultyTab) menu.currentStage).easiestButton);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		for (int n = 0; n < 30; n++) run.frame();
		assertEquals(3, slotsShown(party));

		// the ad, asked for and watched: the reward is saved, and a fourth slot shows
		run.tap(run.button(party.getRoot(), "chooseCharacterTab-rewardValue"));
		assertTrue(run.runUntil(() -> MenuInput.find(menu, ConfirmDialog.class) != null, 60));
		for (int n = 0; n < 30; n++) run.frame();
		run.tap(MenuInput.findLast(menu, ConfirmDialog.class).firstChoice);
		for (int n = 0; n < 60; n++) run.frame();
		assertTrue(run.game.saveManager.rewards.isActive());
		assertEquals(1, run.game.saveManager.rewards.preferences.getInteger("reward-remaining", 0));
		assertEquals(4, run.game.getLifeCount(tab.levelData, Difficulty.EASIEST));
		assertEquals(4, slotsShown(party));
	}

	/** The party's slots laid out on the page. */
	private static int slotsShown(ChooseCharacterTab party) {
		int shown = 0;
		for (BulletPreviewPanel slot : AchievementRewardTest.findAll(party.getRoot(), BulletPreviewPanel.class)) {
			if (slot.getStage() != null) shown++;
		}
		return shown;
	}
}
