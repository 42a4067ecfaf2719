package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.BulletManager;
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
		BulletManager objects = BossRush.start(run).objectManager;

		// the sequence brings the clover boss onto the field, before any shot of its card
		assertTrue(run.runUntil(() -> BossRush.boss(objects) != null, 1000));
		Color cardColor = ColorScheme.MAIN.glow;
		assertEquals(0, BossRush.shots(objects, cardColor));

		// in its first card it fires the ring fans in the card's colours
		assertTrue(run.runUntil(() -> BossRush.shots(objects, cardColor) > 0, 300));
		BossSpellCard boss = BossRush.boss(objects);
		assertEquals(0, boss.currentPattern);
		assertFalse(boss.dead);
	}
}
