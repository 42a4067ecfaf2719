package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.CharacterList;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.debug.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.SpecialActivation;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.screen.PlayScreen;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Roster characters with their upgrades bought to the highest level play the happy swamp stage
 * (waves, then a boss) from the stage select: ship kept alive, fire held, steered under the enemies,
 * the special tapped every 300 frames from frame 100. What their kits put on the field hits with its
 * own circle and leaves the field or ends.
 */
public class RosterSwampTest {
	/** Usako's spinners and rings keep the hit circle they are made with: the hit check reads its position. */
	@Test
	public void usakosSpinnersAndRingsHitWithTheirCircles() throws Exception {
		Swamp swamp = new Swamp("usako", "1", "2");
		int spinners = 0, rings = 0;
		for (int f = 0; f < 500; f++) {
			swamp.frame();
			spinners = Math.max(spinners, swamp.count("RotatingSpinner"));
			rings = Math.max(rings, swamp.count("RingBurst"));
		}
		assertTrue(spinners > 0);
		assertTrue(rings > 0);
	}

	/** The hero's towers (spiral shots taken from the pool) keep their hit circle as their first set-up step clears their actions. */
	@Test
	public void herosTowersHitWithTheirCircles() throws Exception {
		Swamp swamp = new Swamp("hero", "1");
		swamp.frames(500);
		assertFalse(swamp.play.stageFailed);
	}

	/** The hero's special: each orb's glow and body leave the field with the orb, and an orb's hit explosion goes off and ends. */
	@Test
	public void herosOrbPartsLeaveWithTheirOrbs() throws Exception {
		Swamp swamp = new Swamp("hero");
		Map<Bullet2, Integer> explosions = new java.util.IdentityHashMap<>();
		for (int f = 0; f < 1150; f++) {
			swamp.frame();
			for (Bullet2 o : swamp.objects()) {
				if (!o.getClass().getSimpleName().equals("Explosion")) continue;
				explosions.putIfAbsent(o, f);
				// the orbs of the special at frame 1000 hit and explode before frame 1150
				assertTrue("an explosion from frame " + explosions.get(o) + " at frame " + f, f - explosions.get(o) < 3);
			}
		}
		// four specials of 150 orbs with two parts each: at most the last one's are left
		assertTrue("sprites " + swamp.count("Sprite"), swamp.count("Sprite") <= 300);
	}

	/** Black usako's side shooters: each pass of its held fire runs its chain shot 90 times and no more, so the chains do not pile up. */
	@Test
	public void blackUsakosChainShotsEndEachPass() throws Exception {
		Swamp swamp = new Swamp("blackUsako", "0", "1", "2", "3");
		swamp.frames(800);
		assertTrue("lasers " + swamp.count("LaserShot"), swamp.count("LaserShot") < 1500);
	}

	/** The line shooter's orbs follow the ship 70 apart, so the lasers they fire start on the field and leave it. */
	@Test
	public void lineShootersOrbsTrailSeventyApart() throws Exception {
		Swamp swamp = new Swamp("lineShooter", "0", "2");
		swamp.frames(600);
		int orbs = 0;
		for (Bullet2 o : swamp.objects()) {
			if (!o.getClass().getSimpleName().equals("BossBullet")) continue;
			orbs++;
			assertTrue(o.worldPosition.toString(), Math.abs(o.worldPosition.a) < 1000 && Math.abs(o.worldPosition.b) < 1000);
		}
		assertEquals(5, orbs);
		assertTrue("lasers " + swamp.count("LaserShot"), swamp.count("LaserShot") < 600);
	}

	/** A drop whose lifetime ends is taken off the field through the manager: nothing removed stays listed on it. */
	@Test
	public void dropsLeaveTheFieldAtTheirLifetimesEnd() throws Exception {
		Swamp swamp = new Swamp("timeStopper");
		int drops = 0;
		for (int f = 0; f < 1100; f++) {
			swamp.frame();
			drops = Math.max(drops, swamp.count("BulletLayerBase"));
			for (Bullet2 o : swamp.objects()) assertFalse(o.getClass().getSimpleName() + " at frame " + f, o.removed && o.deleted);
		}
		assertTrue(drops > 0);
	}

	/** The red devil's rings stay out of the hit tests while they fade in and grow (five frames), and come into them once open. */
	@Test
	public void redDevilsRingsHitOnlyOnceOpen() throws Exception {
		Swamp swamp = new Swamp("redDevil");
		Map<Bullet2, Integer> ages = new java.util.IdentityHashMap<>();
		int opened = 0;
		for (int f = 0; f < 300; f++) {
			swamp.frame();
			for (Bullet2 o : swamp.objects()) {
				if (!(o instanceof com.symeto.patterns.ring.RingBurst)) continue;
				int age = ages.merge(o, 1, Integer::sum);
				// its first frame on the field runs its opening steps
				if (age >= 2 && age <= 6) assertFalse("a ring " + age + " frames old", ((com.symeto.patterns.ring.RingBurst) o).collidable);
				if (age == 8 && ((com.symeto.patterns.ring.RingBurst) o).collidable) opened++;
			}
		}
		assertTrue(opened > 0);
	}

	/** The happy swamp stage started from the stage select with one character and the given upgrades at their highest level. */
	static final class Swamp {
		final HeadlessGame run;
		final GameScreen play;
		final BulletManager field;
		final StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		final int[] finger = {270, 800};
		int played;

		Swamp(String key, String... upgradeIds) throws Exception {
			run = new HeadlessGame();
			i.d = input;
			run.game.saveManager.consent.setTermsConsent(true);
			run.game.saveManager.consent.setPrivacyConsent(true);
			assertTrue(run.runUntil(() -> run.screen() instanceof PlayScreen, 2000));
			run.game.saveManager.settings.setSpecialActivation(SpecialActivation.SPECIAL_ACTIVATION_SECOND_TAP);
			com.badlogic.gdx.utils.a_2<Upgrade> tree = run.game.upgradeTreeBuilder.upgradesFor(key);
			for (String id : upgradeIds) {
				for (int u = 0; u < tree.b; u++) {
					Upgrade upgrade = tree.a(u);
					if (upgrade.tooltip.equals(key + "-" + id)) {
						run.game.saveManager.upgrades.preferences.putInteger(upgrade.tooltip, upgrade.multiLevel ? upgrade.levelCosts.b : 1);
					}
				}
			}
			Stage stage = run.game.stageRegistry.getGroup("real").stages.a(2);
			assertEquals("happySwampStage", stage.description);
			CharacterList party = new CharacterList(run.game.stageManager);
			party.addByKey(key);
			run.game.startStage(stage, party, GameStage.Difficulty.NORMAL, false, true);
			assertTrue(run.runUntil(() -> run.screen() instanceof GameScreen, 2000));
			play = (GameScreen) run.screen();
			field = play.gameWorld.objectManager;
			input.processor.a(finger[0], finger[1], 0, 0);
		}

		void frames(int count) {
			for (int n = 0; n < count; n++) frame();
		}

		void frame() {
			PlayerShip ship = play.gameWorld.activeCharacter;
			ship.damageable = false;
			StageWinTest.steer(play, finger);
			input.processor.a(finger[0], finger[1], 0);
			if (played % 300 == 100) {
				ship.power = Math.max(ship.power, ship.specialCost);
				input.processor.a(finger[0] + 40, finger[1], 1, 0);
				input.processor.b(finger[0] + 40, finger[1], 1, 0);
			}
			run.frame();
			played++;
		}

		java.util.List<Bullet2> objects() {
			java.util.List<Bullet2> all = new java.util.ArrayList<>();
			for (int k = 0; k < field.activeBuckets.m.b; k++) {
				for (Bullet2 o : field.activeBuckets.c(field.activeBuckets.m.a(k))) all.add(o);
			}
			return all;
		}

		int count(String simpleName) {
			Map<String, Integer> kinds = new HashMap<>();
			for (Bullet2 o : objects()) kinds.merge(o.getClass().getSimpleName(), 1, Integer::sum);
			return kinds.getOrDefault(simpleName, 0);
		}
	}

	/** The sister's special puts its twenty laser groups at scattered points across the field, not down one column. */
	@Test
	public void sistersLaserWaveSpreadsAcrossTheField() throws Exception {
		Swamp swamp = new Swamp("sister");
		float min = 0, max = 0;
		for (int n = 0; n < 60 && swamp.played < 300; ) {
			swamp.frame();
			min = Float.MAX_VALUE;
			max = -Float.MAX_VALUE;
			n = 0;
			for (Bullet2 o : swamp.objects()) {
				if (!(o instanceof com.symeto.shot.pattern.LaserShot) || o.layer != GameConstants.LAYER_LASER) continue;
				n++;
				min = Math.min(min, o.worldPosition.a);
				max = Math.max(max, o.worldPosition.a);
			}
		}
		assertTrue("lasers from " + min + " to " + max, max - min > 200);
	}
}
