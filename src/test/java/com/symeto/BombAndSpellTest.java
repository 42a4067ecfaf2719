package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.entity.wave.Wave;

import org.junit.Test;

/**
 * In the boss rush entry whose first card is the clover boss, a tap on the field fires the active
 * character's special (its bomb), and the boss then fires its first spell card.
 */
public class BombAndSpellTest {
	@Test
	public void tapFiresTheBombAndTheBossFiresItsSpellCard() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameStage world = BossRush.start(run);
		BulletManager objects = world.objectManager;
		PlayerShip ship = world.activeCharacter;
		for (int n = 0; n < 120; n++) run.frame();

		// a tap on the field, as the ship's touch listener takes it (single-tap activation)
		int power = ship.power;
		assertEquals(0, world.specialCount);
		ship.a(270, 700, 0, 0);
		ship.b(270, 700, 0, 0);
		// the special fires on the ship's next update, its magic points are spent and its wave is on the field
		assertEquals(0, BossRush.count(objects, object -> object instanceof Wave));
		assertTrue(run.runUntil(() -> world.specialCount == 1, 10));
		assertTrue(ship.specialCost > 0);
		assertEquals(power - ship.specialCost, ship.power);
		assertEquals(ship.specialCost, world.mpSpent);
		assertTrue(run.runUntil(() -> BossRush.count(objects, object -> object instanceof Wave) == 1, 10));

		// the clover boss comes in and fires the ring fans of its first card
		assertTrue(run.runUntil(() -> BossRush.boss(objects) != null, 1000));
		assertTrue(run.runUntil(() -> BossRush.shots(objects, ColorScheme.MAIN.glow) > 0, 300));
		assertEquals(0, BossRush.boss(objects).currentPattern);
	}
}
