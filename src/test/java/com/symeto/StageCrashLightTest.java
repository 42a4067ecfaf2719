package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

import org.junit.Test;

/**
 * The light manipulator stage started from the main menu (normal difficulty, ships kept alive,
 * fire not held): its ray casters and shooter creators move in from their spawn points and are
 * taken off again, and its waves end in its boss coming on.
 */
public class StageCrashLightTest {
	@Test
	public void castersEnterAndLeaveAndTheBossComes() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 20, "lightManipulatorStage");
		String spells = "com.symeto.enemy.spellcard.";
		for (String kind : new String[] {"RaySpell", "ShooterCreatorSpell"}) {
			assertTrue(kind, play.until(() -> play.enemy(spells + kind) != null, 1200));
			PatternEnemy caster = play.enemy(spells + kind);
			float startX = caster.worldPosition.a, startY = caster.worldPosition.b;
			play.frames(30);
			assertTrue(kind + " moves", Math.abs(caster.worldPosition.a - startX) + Math.abs(caster.worldPosition.b - startY) > 30);
			assertTrue(kind + " leaves", play.until(() -> caster.removed, 600));
		}
		assertTrue(play.until(() -> play.enemy(spells + "SpellCardBoss") != null || play.objects.patterns.b > 40, 3500));
		assertTrue("boss comes", play.enemy(spells + "SpellCardBoss") != null);
	}
}
