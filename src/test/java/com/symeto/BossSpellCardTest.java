package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.boss.spell.BossSpellCard;

import org.junit.Test;

/**
 * A boss stage started from the main menu: the boss rush entry for real stages 13 to 15, whose
 * first card is the clover stage's boss, plays until that boss stands on the field and fires the
 * ring fans of its first spell card.
 */
public class BossSpellCardTest {
	@Test
	public void bossRushBossFiresItsSpellCard() throws Exception {
		HeadlessGame run = new HeadlessGame();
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
		BulletManager objects = ((com.symeto.SymeTo.debug.GameScreen) run.screen()).gameWorld.objectManager;

		// the sequence brings the clover boss onto the field, before any shot of its card
		assertTrue(run.runUntil(() -> boss(objects) != null, 1000));
		Color cardColor = ColorScheme.MAIN.glow;
		assertEquals(0, shots(objects, cardColor));

		// in its first card it fires the ring fans in the card's colours
		assertTrue(run.runUntil(() -> shots(objects, cardColor) > 0, 300));
		BossSpellCard boss = boss(objects);
		assertEquals(0, boss.currentPattern);
		assertFalse(boss.dead);
	}

	private static BossSpellCard boss(BulletManager objects) {
		for (PatternEnemy enemy : objects.patterns) {
			if (enemy instanceof BossSpellCard) return (BossSpellCard) enemy;
		}
		return null;
	}

	/** Objects on the field drawn in color, the boss itself aside. */
	private static int shots(BulletManager objects, Color color) {
		int count = 0;
		for (int i = 0; i < objects.activeBuckets.m.b; i++) {
			for (Bullet2 object : objects.activeBuckets.c(objects.activeBuckets.m.a(i))) {
				if (object instanceof TransformActor && !(object instanceof BossSpellCard)
						// the tint is a pooled Color subclass, so its RGBA is compared, not the object
						&& ((TransformActor) object).getTintColor().toString().equals(color.toString())) count++;
			}
		}
		return count;
	}
}
