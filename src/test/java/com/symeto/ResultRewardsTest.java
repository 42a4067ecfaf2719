/*
 * Runs under Robolectric with the Android backend. Plays the first real stage to a win with a
 * fixed seed and three characters, then works the result window's two rewards. Double coins must
 * add the play's coins once after the offer's yes, and a second tap on its locked button must
 * change nothing. The extra character must leave one reward remaining, remove its button and keep
 * it through the return to the menu.
 */
package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ConfirmDoubleCoinWindow;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.ResultWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On Android, with the Unity Ads stand-in completing each show: the first stage played to a win,
 * then the result window's double coins and extra character, each asked for by a tap and paid
 * once; back to the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ResultRewardsTest {
	@Test
	public void theResultWindowsDoubleCoinsAndExtraCharacterEachPayOnce() throws Exception {
		AndroidAdsTest.AndroidGame run = new AndroidAdsTest.AndroidGame();
		run.openMenu();
		// The seed is fixed at 1 so the steered play takes the same course on each run.
		run.game.inputHandler.setSeed(1);
		Stage stage = run.game.stageRegistry.getGroup("real").stages.a(0);
		CharacterList loadout = new CharacterList(run.game.stageManager);
		// The loadout is the first three characters of the stage manager.
		for (int n = 0; n < 3; n++) loadout.addCharacter(run.game.stageManager.characters.a(n));
		run.game.startStage(stage, loadout, Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.game.f() instanceof GameScreen, 2000));
		GameScreen play = (GameScreen) run.game.f();
		int[] finger = {270, 800};
		run.input.processor.a(finger[0], finger[1], 0, 0);
		// The finger is steered and moved each frame until the stage ends in either way, with a
		// limit of 60 * 600 = 36000 frames; the assertTrue on stageFinished below then rejects a
		// loss.
		assertTrue(run.runUntil(() -> {
			if (play.stageFinished || play.stageFailed) return true;
			StageWinTest.steer(play, finger);
			run.input.processor.a(finger[0], finger[1], 0);
			return false;
		}, 60 * 600));
		run.input.processor.b(finger[0], finger[1], 0, 0);
		assertTrue(play.stageFinished);
		ResultWindow window = play.resultPanel;
		assertTrue(run.runUntil(() -> window.buttonsShown, 60 * 30));
		// The wallet is read once the buttons show; taking it as W and play.coins as C, the checks
		// that follow expect W + C.
		int coins = run.game.saveManager.wallet.getCoins();
		assertTrue(play.coins > 0);

		// double coins: the offer, its "Yes", the ad watched: the play's coins once more
		run.tap(window.coinRewardButton);
		ConfirmDoubleCoinWindow offer = AchievementRewardTest.find(play.tapBlocker, ConfirmDoubleCoinWindow.class);
		assertNotNull(offer);
		for (int n = 0; n < 30; n++) run.frame();
		run.tap(offer.firstChoice);
		for (int n = 0; n < 30; n++) run.frame();
		// After the yes and 30 frames, the wallet holds W + C: the win's coins paid once more. The
		// counter then animates up to 2C.
		assertEquals(coins + play.coins, run.game.saveManager.wallet.getCoins());
		assertTrue(run.runUntil(() -> window.coinCounter.value == play.coins * 2, 120));
		assertEquals(0f, offer.getColor().M, 0f);
		assertTrue(window.coinRewardButton.locked);
		// The button is locked, so this tap must open no second offer and add no coins.
		run.tap(window.coinRewardButton);
		assertEquals(1, AchievementRewardTest.findAll(play.tapBlocker, ConfirmDoubleCoinWindow.class).size());
		assertEquals(coins + play.coins, run.game.saveManager.wallet.getCoins());

		// the extra character: the ad watched, the reward kept for the next play, the offer gone
		assertFalse(run.game.saveManager.rewards.isActive());
		HighlightButton extra = run.button(window, "chooseCharacterTab-rewardValue");
		assertTrue(LoseWindowTest.onScreen(extra));
		run.tap(extra);
		assertEquals(1, run.game.saveManager.rewards.getRemaining());
		// The extra character pays no coins: the wallet stays at W + C.
		assertNull(extra.getStage());
		assertEquals(coins + play.coins, run.game.saveManager.wallet.getCoins());

		run.tap(window.returnButton);
		assertTrue(run.runUntil(() -> run.game.f() instanceof PlayScreen, 600));
		// The reward is still there after the return to the menu, so it is kept for the next play.
		assertEquals(1, run.game.saveManager.rewards.getRemaining());
	}
}
