package com.symeto;

import static com.symeto.MenuInput.frames;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.n;
import com.symeto.desktop.DesktopGameServices;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.screens.ConsentScreen;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;
import com.symeto.SymeTo.ui.DirectionArrow;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.MessageWidget;
import com.symeto.SymeTo.ui.TutorialEnemyIndicator;
import com.symeto.SymeTo.ui.TutorialTipWindow;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

import org.junit.Test;

/** A new player's first start: consent, the tutorial menu's steps, the tutorial stage, then the regular menu. */
public class TutorialFirstRunTest {
	@Test
	public void firstStartLeadsThroughTheTutorialToTheRegularMenu() throws Exception {
		HeadlessGame run = new HeadlessGame();
		TouchInput input = new TouchInput();
		com.badlogic.gdx.i.d = input;
		// a fresh save: the consent dialog first
		assertTrue(run.runUntil(() -> run.screen() instanceof ConsentScreen, 2000));
		ConsentScreen consent = (ConsentScreen) run.screen();
		com.badlogic.gdx.h.a.h consentStage = field(consent, "stage");
		frames(run, 30);
		tap(run, consentStage, ((MessageDialog) field(consent, "agreePopup")).button);

		// the tutorial menu behind its splash; a tap shows it
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
		PlayScreen menu = (PlayScreen) run.screen();
		assertNotNull(menu.director);
		for (int n = 0; n < 20 && menu.currentStage == null; n++) {
			tap(run, menu.uiStage, menu.uiStage.getRoot().getChildren().a(0));
		}
		frames(run, 60);

		// the welcome dialog; nothing else takes a tap while it is up
		MessageDialog welcome = MenuInput.findLast(menu, MessageDialog.class);
		assertNotNull(welcome);
		LevelSelectTab stages = (LevelSelectTab) menu.getPage(LevelSelectTab.class);
		tap(run, menu.uiStage, stages.tabs.a(0));
		assertTrue(menu.currentStage == stages);
		tap(run, menu.uiStage, welcome.button);
		frames(run, 60);

		// an arrow on the tutorial stage, then on the easiest difficulty
		assertTrue(pointedAt(menu, stages.tabs.a(0)));
		tap(run, menu.uiStage, stages.tabs.a(0));
		assertTrue(run.runUntil(() -> menu.currentStage instanceof DifficultyTab, 200));
		DifficultyTab difficulty = (DifficultyTab) menu.currentStage;
		frames(run, 60);
		assertTrue(pointedAt(menu, difficulty.easiestButton));
		tap(run, menu.uiStage, difficulty.easiestButton);
		assertTrue(run.runUntil(() -> menu.currentStage instanceof ChooseCharacterTab, 200));
		ChooseCharacterTab party = (ChooseCharacterTab) menu.currentStage;
		frames(run, 60);

		// Start with an empty party does nothing
		tap(run, menu.uiStage, party.startButton);
		frames(run, 60);
		assertTrue(run.screen() == menu);

		// an arrow on each character of the party; once all are in, one on Start
		for (int i = 0; i < 3; i++) {
			assertTrue(pointedAt(menu, party.characterList.items.a(i)));
		}
		for (int i = 0; i < 3; i++) {
			tap(run, menu.uiStage, party.characterList.items.a(i));
		}
		frames(run, 60);
		assertTrue(pointedAt(menu, party.startButton));
		tap(run, menu.uiStage, party.startButton);

		// the tutorial stage; its tips show on the dialogue box and close in turn, the hint window
		// once the ship has been dragged about; the held finger fires, and sweeping the ship across
		// the field brings down its targets
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 3000));
		com.symeto.SymeTo.debug.GameScreen play = (com.symeto.SymeTo.debug.GameScreen) run.screen();
		com.badlogic.gdx.h.a.e tips = play.gameWorld.dialogBox.getRoot();
		java.util.Set<com.badlogic.gdx.h.a.b_2> shown = new java.util.HashSet<>();
		int x = 270;
		int step = 5;
		input.processor.a(x, 700, 0, 0);
		for (int f = 0; f < 12000 && run.screen() == play; f++) {
			run.frame();
			for (com.badlogic.gdx.h.a.b_2 tip : tips.getChildren()) {
				if (tip instanceof MessageWidget || tip instanceof TutorialTipWindow || tip instanceof TutorialEnemyIndicator) {
					shown.add(tip);
				}
			}
			if (x > 500 || x < 40) step = -step;
			x += step;
			input.processor.a(x, 700, 0);
		}
		input.processor.b(x, 700, 0, 0);
		assertTrue(shown.stream().anyMatch(tip -> tip instanceof TutorialTipWindow));
		assertTrue(shown.stream().filter(tip -> tip instanceof MessageWidget).count() >= 9);
		for (com.badlogic.gdx.h.a.b_2 tip : shown) {
			assertNull(tip.getStage());
		}

		// its end opens the regular menu: the first run is over
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 600));
		assertNull(((PlayScreen) run.screen()).director);
		assertFalse(run.game.saveManager.others.isFirstRun());

		// a second start of the game on this save: the regular menu at once
		GameScreen second = new GameScreen(new DesktopGameServices());
		second.a();
		second.a(540, 960);
		for (int f = 0; f < 2000 && !(second.f() instanceof PlayScreen); f++) {
			((MockGraphics) com.badlogic.gdx.i.b).updateTime();
			((HeadlessApplication) com.badlogic.gdx.i.a).executeRunnables();
			second.b();
			Thread.sleep(3);
		}
		assertTrue(second.f() instanceof PlayScreen);
		assertNull(((PlayScreen) second.f()).director);
	}

	/** The input the game hands its processor to; the test drags the ship through it. */
	private static final class TouchInput extends MockInput {
		n processor;

		@Override
		public void a(n processor) {
			this.processor = processor;
		}
	}

	/** True when an arrow on the menu's stage has its tip at actor's middle, give or take its bob. */
	private static boolean pointedAt(PlayScreen menu, com.badlogic.gdx.h.a.b_2 actor) {
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		for (com.badlogic.gdx.h.a.b_2 child : menu.uiStage.getRoot().getChildren()) {
			if (child instanceof DirectionArrow && child.getScaleX() > 0.5f
					&& Math.abs(child.getX() + child.getWidth() / 2 - middle.a) < child.getWidth()
					&& child.getY() >= middle.b - 1 && child.getY() <= middle.b + 20) {
				return true;
			}
		}
		return false;
	}

	/** A finger's tap on the middle of actor on stage, then time for its animation. */
	private static void tap(HeadlessGame run, com.badlogic.gdx.h.a.h stage, com.badlogic.gdx.h.a.b_2 actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		stage.stageToScreenCoordinates(at);
		stage.a((int) at.a, (int) at.b, 0, 0);
		run.frame();
		stage.b((int) at.a, (int) at.b, 0, 0);
		frames(run, 30);
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}
}
