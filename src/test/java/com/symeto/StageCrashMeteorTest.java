package com.symeto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

import org.junit.Test;

/**
 * The meteor stage started from the main menu (normal difficulty, ships kept alive, fire not held):
 * its spell cards stop and leave after their time, their shots' trails leave the field with their
 * heads, and the stage goes on to its boss.
 */
public class StageCrashMeteorTest {
	@Test
	public void spellCardsLeaveAndTheBossComesOn() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 19, "meteorStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcard5.RadialSpellCard") != null, 600));
		PatternEnemy card = play.enemy("com.symeto.spellcard5.RadialSpellCard");
		assertTrue(play.until(() -> card.removed, 900));
		play.frames(Math.max(0, 2000 - play.played));
		// The cards fire every frame; before, trails stopped at the field's edge and 60,000 shots stayed.
		assertTrue(play.count("AimedShot") < 5000);
		assertTrue(play.until(() -> play.enemy("com.symeto.spellcard5.SpellcardPattern") != null, 3600));
		assertNotNull(play.enemy("com.symeto.spellcard5.SpellcardPattern"));
		play.frames(30);
	}
}
