package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

import org.junit.Test;

/**
 * The gravity stage started from the main menu as the stage select starts it (normal difficulty,
 * the available characters, ships kept alive, fire not held).
 */
public class StageCrashGravityTest {
	/** Its ray shooters, which come on at the field's side, take their entry, move in and leave the field. */
	@Test
	public void gravityRayShootersEnterAndLeave() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 18, "gravityStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.pattern4.GridWaveAttack") != null, 1400));
		PatternEnemy shooter = play.enemy("com.symeto.pattern4.GridWaveAttack");
		float startX = shooter.worldPosition.a, startY = shooter.worldPosition.b;
		play.frames(60);
		assertTrue(Math.abs(shooter.worldPosition.a - startX) + Math.abs(shooter.worldPosition.b - startY) > 5);
		assertTrue(play.until(() -> shooter.removed, 900));
	}
}
