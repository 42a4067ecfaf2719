package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.MessageWidget;
import com.symeto.stage.finale.FinaleStage;

import org.junit.Test;

/**
 * The tutorial stage, started with the characters a new player has, builds and runs its script
 * step by step: after the stage has faded in, its first tip is typed in the middle of the field,
 * and the next tip comes only once the first has gone.
 */
public class TutorialStageTest {
	@Test
	public void tutorialScriptShowsItsTipsOneByOne() throws Exception {
		HeadlessGame run = new HeadlessGame();
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
		Stage tutorial = run.game.stageRegistry.getGroup("tutorial").stages.a(0);
		CharacterList party = new CharacterList(run.game.stageManager);
		for (int n = 0; party.characters.b < run.game.getLifeCount(tutorial, GameStage.Difficulty.NORMAL); n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(tutorial, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		GameStage world = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld;
		assertTrue(world instanceof FinaleStage);

		// the stage fades in first: no tip yet
		for (int n = 0; n < 200; n++) run.frame();
		assertNull(tip(world));

		String intro = run.game.loader.localization.bundle.a("tutorial-intro");
		String basics = run.game.loader.localization.bundle.a("tutorial-basics");
		assertTrue(run.runUntil(() -> tip(world) != null, 400));
		assertEquals(intro, text(tip(world)));
		// the tip is typed in the middle of the field, where the player looks
		run.frame();
		com.badlogic.gdx.math.Vector2 middle = tip(world).localToStageCoordinates(
				new com.badlogic.gdx.math.Vector2(tip(world).getWidth() / 2, tip(world).getHeight() / 2));
		world.dialogBox.stageToScreenCoordinates(middle);
		assertEquals(270, middle.a, 1f);
		assertEquals(480, middle.b, 1f);
		// the intro tip types, waits and fades; only then the script takes its next step
		assertTrue(run.runUntil(() -> tip(world) == null || !intro.equals(text(tip(world))), 1000));
		assertTrue(run.runUntil(() -> tip(world) != null, 100));
		assertEquals(basics, text(tip(world)));
	}

	/** The tip on the stage's dialog layer, or null. */
	static MessageWidget tip(GameStage world) {
		return MenuInput.find(world.dialogBox.getRoot(), MessageWidget.class);
	}

	static String text(MessageWidget tip) {
		return MenuInput.find(tip, com.rafaskoberg.gdx.typinglabel.TypingLabel.class).getOriginalText().toString();
	}
}
