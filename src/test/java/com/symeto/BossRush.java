package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.boss.spell.BossSpellCard;

import java.util.function.Predicate;

/**
 * Test steps shared by the boss tests: the boss rush entry for real stages 13 to 15, whose first
 * card is the clover stage's boss, started from the main menu.
 */
final class BossRush {
	private BossRush() {
	}

	/** From the loading screen to the main menu, then into the entry's play; returns its world. */
	static GameStage start(HeadlessGame run) {
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));

		Stage bossRush = run.game.stageRegistry.getGroup("bossRush").stages.a(4);
		assertEquals("bossRush4", bossRush.description);
		CharacterList party = new CharacterList(run.game.stageManager);
		// as the stage select fills it for a new player: the available characters, up to the entry's lives
		int lives = run.game.getLifeCount(bossRush, GameStage.Difficulty.NORMAL);
		for (int n = 0; n < run.game.stageManager.keys.b && party.characters.b < lives; n++) {
			CharacterDef character = run.game.stageManager.characters.a(n);
			if (character.isAvailable(run.game.saveManager)) party.addByKey(character.key);
		}
		run.game.startStage(bossRush, party, GameStage.Difficulty.NORMAL, false, true);
		assertTrue(run.runUntil(() -> run.screen() instanceof com.symeto.SymeTo.debug.GameScreen, 2000));
		return ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld;
	}

	/** The clover boss on the field, or null. */
	static BossSpellCard boss(BulletManager objects) {
		for (PatternEnemy enemy : objects.patterns) {
			if (enemy instanceof BossSpellCard) return (BossSpellCard) enemy;
		}
		return null;
	}

	/** Objects on the field that match. */
	static int count(BulletManager objects, Predicate<Bullet2> match) {
		int count = 0;
		for (int i = 0; i < objects.activeBuckets.m.b; i++) {
			for (Bullet2 object : objects.activeBuckets.c(objects.activeBuckets.m.a(i))) {
				if (match.test(object)) count++;
			}
		}
		return count;
	}

	/** Objects on the field drawn in color, the boss itself aside. */
	static int shots(BulletManager objects, Color color) {
		return count(objects, object -> object instanceof TransformActor && !(object instanceof BossSpellCard)
				// the tint is a pooled Color subclass, so its RGBA is compared, not the object
				&& ((TransformActor) object).getTintColor().toString().equals(color.toString()));
	}
}
