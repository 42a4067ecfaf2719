package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.i;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.boss3.BossAura;
import com.symeto.boss3.BossMidPhase;
import com.symeto.bullet2.FollowerBullet;
import com.symeto.bullet2.ShadowFollower;
import com.symeto.patterns.ring.ReverseShooter;

import org.junit.Test;

/**
 * What the field draws: each object is drawn with the picture and at the size its own set-up
 * gives it (TransformActor.drawMain draws its image at its width and height).
 */
public class FieldPicturesTest {
	/**
	 * The first stage, started from the menu with fire held: the ship (its character's sprites),
	 * the boss (its sprite set) and both sides' shots (grown to their size) each have a picture
	 * and a size to draw; the ship's two followers stand on the ship.
	 */
	@Test
	public void shipBossAndShotsHaveAPictureAndASize() throws Exception {
		HeadlessGame run = new HeadlessGame();
		StagePlayTest.TouchInput input = new StagePlayTest.TouchInput();
		i.d = input;
		GameStage world = StagePlayTest.startFirstStage(run).gameWorld;
		BulletManager objects = world.objectManager;
		input.processor.a(270, 800, 0, 0);
		assertTrue(run.runUntil(() -> FightTest.boss(objects) != null && grown(objects.typedBullets) != null
				&& grown(objects.specialBullets) != null, 1500));
		assertDrawn(world.activeCharacter);
		assertDrawn(FightTest.boss(objects));
		assertDrawn(grown(objects.typedBullets));
		assertDrawn(grown(objects.specialBullets));
		int followers = 0;
		for (int i = 0; i < objects.activeBuckets.m.b; i++) {
			com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.bullet.Bullet2> layer = objects.activeBuckets.c(objects.activeBuckets.m.a(i));
			for (int n = 0; n < layer.b; n++) {
				if (layer.a(n) instanceof FollowerBullet && layer.a(n).getParent() == world.activeCharacter.getShadow()) {
					assertEquals(world.activeCharacter.worldPosition.a, layer.a(n).worldPosition.a, 1f);
					assertEquals(world.activeCharacter.worldPosition.b, layer.a(n).worldPosition.b, 1f);
					followers++;
				}
			}
		}
		assertEquals(2, followers);
	}

	/**
	 * The objects whose size step is the scale step (advance), on the first stage: the dummy
	 * creator's auras (as it fires) and its special's summon, the boss's marker, the red devil's
	 * shooter heads.
	 */
	@Test
	public void aurasSummonBossMarkerAndShooterHeadsHaveASize() throws Exception {
		HeadlessGame run = new HeadlessGame();
		GameStage world = KitSpecialsTest.play(run, "dummyCreator");
		StagePlayTest.TouchInput input = (StagePlayTest.TouchInput) i.d;
		input.processor.a(270, 800, 0, 0);
		assertTrue(run.runUntil(() -> first(world, BossAura.class) != null, 120));
		// it starts folded (no width) and unfolds sideways
		run.frame();
		assertDrawn(first(world, BossAura.class));
		input.processor.b(270, 800, 0, 0);
		KitSpecialsTest.special(world);
		assertTrue(run.runUntil(() -> first(world, BossMidPhase.class) != null, 60));
		assertDrawn(first(world, BossMidPhase.class));
		assertTrue(run.runUntil(() -> first(world, ShadowFollower.class) != null, 600));
		assertDrawn(first(world, ShadowFollower.class));

		HeadlessGame devil = new HeadlessGame();
		GameStage redDevil = KitSpecialsTest.play(devil, "redDevil");
		assertDrawn(first(redDevil, ReverseShooter.ReverseShooterHead.class));
	}

	/** The first object of type on the field, or null. */
	private static <T> T first(GameStage world, Class<T> type) {
		BulletManager objects = world.objectManager;
		for (int i = 0; i < objects.activeBuckets.m.b; i++) {
			for (com.symeto.SymeTo.bullet.Bullet2 object : objects.activeBuckets.c(objects.activeBuckets.m.a(i))) {
				if (type.isInstance(object)) return type.cast(object);
			}
		}
		return null;
	}

	/** A shot past its 15-frame entrance, or null. */
	private static ManagedEntity grown(com.badlogic.gdx.utils.a_2<ManagedEntity> shots) {
		for (int n = 0; n < shots.b; n++) {
			if (shots.a(n).age > 15) return shots.a(n);
		}
		return null;
	}

	private static void assertDrawn(TransformActor object) {
		assertNotNull(object.getClass().getName(), object.getImage());
		assertTrue(object.getClass().getName(), object.getWidth() > 1 && object.getHeight() > 1);
	}
}
