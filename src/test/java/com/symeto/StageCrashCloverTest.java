package com.symeto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

import org.junit.Test;

/**
 * The clover stage, started from the menu as the stage select starts it with its ships kept alive
 * and fire not held unless a test holds it: its shooters and casters come in, fire and leave the
 * field.
 */
public class StageCrashCloverTest {
	/** The first clover wave's shooters take their wave's entry and are gone from the field before its next wave (they stayed at their spawn points). */
	@Test
	public void cloverShootersEnterAndLeave() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 12, "cloverStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.boss.spell.DanmakuSpellCard") != null, 1100));
		PatternEnemy clover = play.enemy("com.symeto.boss.spell.DanmakuSpellCard");
		assertNotNull(clover);
		float startY = clover.worldPosition.b;
		play.frames(60);
		assertTrue(Math.abs(clover.worldPosition.b - startY) > 5);
		assertTrue(play.until(() -> play.enemy("com.symeto.boss.spell.DanmakuSpellCard") == null, 600));
	}

	/** The ring casters put one wave of ring shots on as they cast, not one every frame (18,000 shots on the field by frame 500). */
	@Test
	public void ringCastersCastOneWaveEach() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 12, "cloverStage");
		assertTrue(play.until(() -> play.enemy("com.symeto.boss.spell.RingBurstSpell") != null, 400));
		int most = 0;
		for (int n = 0; n < 400; n++) {
			play.frame();
			most = Math.max(most, play.count("BurstShot"));
		}
		assertTrue(most > 0);
		assertTrue(most < 2000);
	}

	/** With fire held, past the spiral caster: the aimed spread caster opens its sequence as its set-up goes on, and the rings of its wave, each bound to its stop flag, fire their sparks. */
	@Test
	public void aimedSpreadCasterSetsUpAndItsRingsFire() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 12, "cloverStage");
		play.holdFire();
		assertTrue(play.until(() -> play.enemy("com.symeto.boss.spell.AimedSpreadSpell") != null, 2500));
		PatternEnemy caster = play.enemy("com.symeto.boss.spell.AimedSpreadSpell");
		assertNotNull(caster.stage);
		assertTrue(play.until(() -> play.count("RingEffect") > 0, 60));
		int sparks = play.count("BurstShot");
		play.frames(60);
		assertTrue(play.count("BurstShot") > sparks);
	}
}
