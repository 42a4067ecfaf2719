/*
 * Plays the first stage to a win once, through the real menus, in the class set-up, and keeps the
 * game, screen, save and before-win unlock flags in static fields that every test then reads.
 * Tests run in name order, so the window and HUD checks (prefix a), the records (b) and the
 * unlocks (c) all see the finished play before the d test taps the next stage and replaces the
 * screen. During play, steer moves a held finger each frame: away from close shots, else under the
 * last living enemy.
 */
package com.symeto;

import static com.symeto.MenuInput.find;
import static com.symeto.MenuInput.frames;
import static com.symeto.MenuInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.achievements.Achievement;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.input.PrioritizedActor;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.types.StatisticEvent;
import com.symeto.SymeTo.ui.CounterLabel;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MissionTabPanel;
import com.symeto.SymeTo.ui.OptionSelector;
import com.symeto.SymeTo.ui.PulseButton;
import com.symeto.SymeTo.ui.ResultWindow;
import com.symeto.SymeTo.ui.StatusRow;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The first stage, chosen on the main menu at normal difficulty with a party of three, played to
 * a win; then the result window, the records of the won play and what they unlock.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StageWinTest {
	/**
	 * Set once by the class set-up and shared read-only by the tests; nothing resets them between
	 * tests.
	 */
	static HeadlessGame run;
	static StagePlayTest.TouchInput input;
	static GameScreen play;
	static PersistenceManager save;
	static StageSet real;
	/**
	 * Captured before the stage is played, because after the win these conditions are already met
	 * and the c test could not tell a fresh unlock from an old one.
	 */
	static boolean fourthStageLockedBefore;
	static CharacterDef stageClearCharacter;
	static boolean characterLockedBefore;

	@BeforeClass
	public static void playTheFirstStageToAWin() throws Exception {
		run = new HeadlessGame();
		input = new StagePlayTest.TouchInput();
		com.badlogic.gdx.i.d = input;
		PlayScreen menu = MenuInput.openMenu(run);
		save = run.game.saveManager;
		real = run.game.stageRegistry.getGroup("real");
		fourthStageLockedBefore = !real.stages.a(3).pattern.isMet(save);
		stageClearCharacter = run.game.storeCatalog.easyStage1Unlock;
		characterLockedBefore = !stageClearCharacter.isAvailable(save);
		assertTrue(run.runUntil(() -> find(menu, MissionTabPanel.class) != null, 60));
		frames(run, 30);
		tap(run, menu, find(menu, MissionTabPanel.class).refreshButton);
		// The refresh tap pauses the menu; the stage list is only tapped once the pause depth is
		// back to zero.
		assertTrue(run.runUntil(() -> menu.pauseDepth == 0, 120));
		tap(run, menu, ((LevelSelectTab) menu.getPage(LevelSelectTab.class)).tabs.a(0));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		frames(run, 30);
		com.badlogic.gdx.h.a.e page = ((DifficultyTab) menu.currentStage).easiestButton.getParent();
		tap(run, menu, MenuInput.button(run, page, OptionSelector.class, "difficulty-normal"));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		frames(run, 30);
		// Picks the first three entries of the character list, the party of three the class is
		// named for.
		for (int n = 0; n < 3; n++) tap(run, menu, party.characterList.items.a(n));
		tap(run, menu, party.startButton);
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 3000));
		play = (GameScreen) run.screen();
		assertSame(real.stages.a(0), play.stageConfig);

		// each ship in turn keeps below the boss, firing, and steps aside from the shots near it
		int[] finger = {270, 800};
		input.processor.a(finger[0], finger[1], 0, 0);
		// Allows up to 36,000 frames and stops on either a finish or a failure, so a lost run ends
		// early and then fails the next assertion rather than timing out.
		assertTrue(run.runUntil(() -> {
			if (play.stageFinished || play.stageFailed) return true;
			steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			return false;
		}, 60 * 600));
		// Releases the held finger with the last steered point, so the menus that follow get no
		// touch still held down.
		input.processor.b(finger[0], finger[1], 0, 0);
		assertTrue(play.stageFinished);
	}

	/** Moves the finger a few pixels: away from a close enemy shot, else under the boss. */
	static void steer(GameScreen play, int[] finger) {
		PlayerShip ship = play.gameWorld.activeCharacter;
		// No ship is in play between one ship's loss and the next ship's arrival; the finger then
		// stays where it is.
		if (ship == null) return;
		BulletManager objects = play.gameWorld.objectManager;
		float dx = 0, dy = 0;
		// Each shot within a summed x and y distance of 60 adds one step on each axis pointing
		// away from it. A shot 20 left and 10 below the ship gives dx = 1 and dy = 1, so the ship
		// is pushed right and up; two shots on opposite sides cancel, and a zero sum falls through
		// to following the enemy.
		for (int n = 0; n < objects.typedBullets.b; n++) {
			ManagedEntity shot = objects.typedBullets.a(n);
			float sx = ship.worldPosition.a - shot.worldPosition.a, sy = ship.worldPosition.b - shot.worldPosition.b;
			if (Math.abs(sx) + Math.abs(sy) < 60) {
				dx += Math.signum(sx);
				dy += Math.signum(sy);
			}
		}
		if (dx == 0 && dy == 0) {
			PatternEnemy boss = null;
			// The last living entry in the pattern list is taken as the boss, whatever kind it is;
			// with none alive the finger stays still.
			for (PatternEnemy enemy : objects.patterns) if (!enemy.dead) boss = enemy;
			if (boss == null) return;
			dx = boss.worldPosition.a - ship.worldPosition.a;
			// Aims 300 field units below that enemy, so the ship sits under it while firing.
			dy = boss.worldPosition.b - 300 - ship.worldPosition.b;
		}
		// screen y runs down, the field's up
		finger[0] += (int) Math.signum(dx) * Math.min(4, (int) Math.abs(dx) + 1);
		finger[1] -= (int) Math.signum(dy) * Math.min(4, (int) Math.abs(dy) + 1);
	}

	/** As the result window comes up, the HUD's score counter reads the play's score and its diamond counter its coins. */
	@Test
	public void aHudCountsThePlaysScoreAndCoins() {
		PrioritizedActor hud = null;
		// The HUD is the last PrioritizedActor among the processors behind the touch input; if
		// none were found, the lookups below would throw on null.
		for (com.badlogic.gdx.n processor : ((com.badlogic.gdx.m) input.processor).getProcessors()) {
			if (processor instanceof PrioritizedActor) hud = (PrioritizedActor) processor;
		}
		assertTrue(play.score > 0 && play.coins > 0);
		assertEquals(play.score, AchievementRewardTest.find(hud.getRoot(), PulseButton.class).counter.value);
		assertEquals(play.coins, AchievementRewardTest.find(hud.getRoot(), StatusRow.class).counter.value);
	}

	@Test
	public void aResultWindowCountsThePlaysCoinsAndScore() {
		ResultWindow window = play.resultPanel;
		// Each result-window test waits up to 1,800 frames for the buttons, since whichever of
		// them runs first is the one that lets the window finish animating.
		assertTrue(run.runUntil(() -> window.buttonsShown, 60 * 30));
		assertTrue(play.score > 0);
		// The score is the damage the player dealt, and the coins are those the field collected.
		assertEquals(play.gameWorld.playerDamage, play.score);
		assertEquals(play.gameWorld.coins, play.coins);
		assertEquals(play.coins, window.coinCounter.value);
		assertEquals(play.score, window.scoreCounter.value);
		assertEquals(play.totalScore, window.totalCounter.value);
		assertTrue(window.buttonTable.isTouchable());
	}

	/** The window's counters end on plain numbers: the coins as they are, the two multipliers in tenths. */
	@Test
	public void aResultWindowsCountersReadPlainNumbersAndDecimalMultipliers() {
		ResultWindow window = play.resultPanel;
		assertTrue(run.runUntil(() -> window.buttonsShown, 60 * 30));
		assertTrue(window.coinCounter.toString(), window.coinCounter.toString().endsWith(": " + play.coins));
		// Counters 3 and 4 must end like "Multiplier 1.5": one digit from 1 to 9, a point, one
		// digit.
		for (int n = 3; n <= 4; n++) {
			String text = window.counters.a(n).toString();
			assertTrue(text, text.matches(".*: Multiplier [1-9]\\.\\d"));
		}
	}

	/** The window's title, score rows and buttons stand one below the other, each inside the screen. */
	@Test
	public void aResultWindowsTitleScoreRowsAndButtonsStandInTurnOnScreen() {
		ResultWindow window = play.resultPanel;
		assertTrue(run.runUntil(() -> window.buttonsShown, 60 * 30));
		// The rows are every CounterLabel plus every element of that label type with non-empty
		// text, so blank spacers are not checked for position.
		java.util.List<com.badlogic.gdx.h.a.b_2> rows = new java.util.ArrayList<>(AchievementRewardTest.findAll(window.mainTable, CounterLabel.class));
		for (com.badlogic.gdx.h.a.b.h label : AchievementRewardTest.findAll(window.mainTable, com.badlogic.gdx.h.a.b.h.class)) {
			if (label.getText().toString().length() > 0) rows.add(label);
		}
		float lowestRow = Float.MAX_VALUE;
		for (com.badlogic.gdx.h.a.b_2 row : rows) {
			assertTrue(LoseWindowTest.onScreen(row));
			// Stage y runs up, so a row's top at or below the title table's bottom means the row
			// stands under the title.
			assertTrue(row.localToStageCoordinates(new Vector2(0, row.getHeight())).b <= window.titleTable.localToStageCoordinates(new Vector2(0, 0)).b);
			lowestRow = Math.min(lowestRow, row.localToStageCoordinates(new Vector2(0, 0)).b);
		}
		assertTrue(LoseWindowTest.onScreen(window.titleTable));
		java.util.List<HighlightButton> buttons = AchievementRewardTest.findAll(window.buttonTable, HighlightButton.class);
		assertEquals(6, buttons.size());
		for (HighlightButton button : buttons) {
			assertTrue(LoseWindowTest.onScreen(button));
			// Every one of the six buttons must have its top at or below the bottom of the lowest
			// score row.
			assertTrue(button.localToStageCoordinates(new Vector2(0, button.getHeight())).b <= lowestRow);
		}
	}

	@Test
	public void bWonPlayIsRecorded() {
		String first = play.stageConfig.description;
		// Records are keyed by the stage's description string, not by the Stage object.
		assertEquals(Difficulty.NORMAL, save.levelsCleared.getDifficulty(first));
		assertEquals(play.totalScore, save.highScores.getScore(first));
		assertEquals(play.coins, save.wallet.getCoins());
		assertEquals(StatisticEvent.WON.getValue(), save.gameEvent.preferences.getInteger("last-game-stage", -1));
		assertEquals(1, save.statistics.getClearedStages(Difficulty.NORMAL));
		assertEquals(play.gameWorld.killCounter, save.statistics.getKilledEnemies());
		assertTrue(save.statistics.getKilledEnemies() > 0);
		assertEquals(play.gameWorld.playerDamage, save.statistics.getDealtDamage());
		assertEquals(1, save.statistics.getKilledBosses());
		// The lookup throws an AssertionError naming the achievement if none has that exact name.
		assertEquals(1, achievement("StageClearedDifficultyAchievement-1").getProgress());
		assertEquals(play.totalScore, achievement("TotalScoreAchievement-1000000").getProgress());
		// The replay must carry the same total as the play and the saved high score.
		assertEquals(play.totalScore, play.createReplay().score);
	}

	@Test
	public void cStageClearOpensTheFourthStageAndACharacter() {
		assertTrue(fourthStageLockedBefore);
		// Checked against the flags taken before the play: locked then, met and queued to reveal
		// now.
		assertTrue(real.stages.a(3).pattern.isMet(save));
		assertTrue(save.others.levelsToReveal().a(real.stages.a(3).description, false));
		assertTrue(characterLockedBefore);
		assertTrue(stageClearCharacter.isAvailable(save));
		assertTrue(save.others.getNewUnlockedCharacters().a(stageClearCharacter.key, false));
	}

	@Test
	public void dNextStageStartsTheSetsSecondStage() {
		// Named to run last, because it replaces the current screen with the set's second stage.
		LoseWindowTest.tap(run, input, play.resultPanel.nextStageButton);
		// A GameScreen alone is not enough, since the won play's screen is still one; it must be a
		// new screen.
		assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen && run.screen() != play, 600));
		GameScreen next = (GameScreen) run.screen();
		assertSame(real.stages.a(1), next.stageConfig);
		assertEquals(Difficulty.NORMAL, next.difficulty);
		assertFalse(next.stageFinished);
	}

	/**
	 * Linear search over the manager's achievements, matching the whole name.
	 */
	static Achievement achievement(String name) {
		for (Achievement achievement : run.game.achievementManager.achievements) {
			if (achievement.name.equals(name)) return achievement;
		}
		throw new AssertionError(name);
	}
}
