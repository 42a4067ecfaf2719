package com.symeto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The last boss-rush entry, started from the menu at normal difficulty with its ships kept alive
 * and fire not held, plays its first boss's phases through to its second boss.
 */
public class BossRushEndSixTest {
	/**
	 * The first boss's shot tasks hand over the shots and effects they make (it stopped at frame
	 * 1426 with "not a SimplerDrawableGameObject"), and the second boss's finish step lays its
	 * return out in a sequence of its own (it stopped at 2419 with "Need to begin a loop").
	 */
	@Test
	public void firstBossShootsThroughItsPhasesAndTheSecondComesOn() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("bossRush", 6, "bossRush6");
		assertTrue(play.until(() -> play.enemy("com.symeto.pattern4.BossSpellPattern") != null, 600));
		assertTrue(play.until(() -> play.count("AimedShot") > 0, 1500));
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcard5.SpellcardPattern") != null, 2600));
		assertNotNull(play.enemy("com.symeto.spellcard5.SpellcardPattern"));
	}
}
