/*
 * Plays the clover stage with fire held and watches each frame for a SpiralSpell enemy, which must
 * appear, reach a y under the field's maxY bound and then disappear, all within 2000 frames.
 */
package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

import org.junit.Test;

/** The clover stage's wave entries bring its spiral caster down into the field, where fire beats it. */
public class StageCrashCloverBossTest {

	@Test
	public void spiralCasterComesDownAndIsBeatenWithFireHeld() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 12, "cloverStage");
		play.holdFire();
		boolean seen = false, inField = false, gone = false;
		for (int f = 0; f < 2000 && !gone; f++) {
			play.frame();
			boolean spiral = false;
			for (PatternEnemy e : play.objects.patterns) {
				if (e.getClass().getSimpleName().equals("SpiralSpell")) {
					spiral = true;
					inField |= e.worldPosition.b < play.world.bounds.maxY;
				}
			}
			seen |= spiral;
			// Requiring seen keeps the frames before the caster arrives from counting as gone; the
			// first frame after it leaves ends the loop.
			gone = seen && !spiral;
		}
		assertTrue("the spiral caster comes", seen);
		assertTrue("it comes down into the field", inField);
		assertTrue("fire beats it and the stage goes on", gone);
	}
}
