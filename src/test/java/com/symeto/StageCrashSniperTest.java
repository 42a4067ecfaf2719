package com.symeto;

import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

import org.junit.Test;

/**
 * The sniper stage started from the main menu as the stage select starts it, the ships kept alive
 * and holding fire: its shooters enter, fire and leave, so its waves run through and its boss
 * comes on the field after the last one, with no pile of shots left behind.
 */
public class StageCrashSniperTest {
	private static final String BOSS = "com.symeto.spellpattern.BossSpellPattern";

	@Test
	public void sniperStageWavesEndInItsBoss() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 16, "sniperStage");
		HeadlessGame run = play.run;
		BulletManager objects = play.objects;
		// The waves and the field's clearing after them take about 4,800 frames.
		boolean boss = false;
		for (int f = 0; f < 5500 && !boss; f++) {
			assertTrue("the shooters' shots leave the field", objects.patterns.b + objects.typedBullets.b < 1500);
			for (int j = 0; j < objects.ringBullets.b; j++) objects.ringBullets.a(j).damageable = false;
			run.frame();
			for (PatternEnemy enemy : objects.patterns) {
				if (enemy.getClass().getName().equals(BOSS)) boss = true;
			}
		}
		assertTrue("the sniper stage's boss comes on the field", boss);
	}
}
