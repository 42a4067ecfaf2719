package com.symeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.background.DanmakuActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

import org.junit.Test;

/** A started stage's field: its background map and the ship that comes into play on it. */
public class StageFieldTest {
	/**
	 * The first campaign stage's ship stands at the ship start below the field, comes up to its
	 * entry point over 60 frames, and is held to the field from then on.
	 */
	@Test
	public void shipComesIntoPlayFromTheShipStart() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("real", 0, "happyForestStage");
		GameStage world = play.world;
		PlayerShip ship = world.activeCharacter;
		assertEquals(world.spawnManager.shipStart.a, ship.position.a, 0f);
		assertEquals(world.spawnManager.shipStart.b, ship.position.b, 0f);
		assertTrue(ship.position.b < world.bounds.minY);
		play.frames(61);
		assertEquals(PositionOffsets.shipEntry.a, ship.position.a, 0.5f);
		assertEquals(PositionOffsets.shipEntry.b, ship.position.b, 0.5f);
		assertFalse(ship.frozen);
	}

	/**
	 * The tutorial stage, which names no map of its own, shows the default map over the whole
	 * field, drawn in the slate tint its set-up gives the stage.
	 */
	@Test
	public void startedStageDrawsItsMapInItsTint() throws Exception {
		StageCrashTest.Play play = new StageCrashTest.Play("tutorial", 0, StageRegistry.TUTORIAL_KEY);
		GameStage world = play.world;
		play.frames(2);
		DanmakuActor map = world.mapBackground.layerA;
		assertSame(play.run.game.content.backgrounds.defaultLayer.stage, map.getMap());
		assertEquals(world.bounds.width, map.getViewBounds().d, 0.5f);
		assertEquals(world.bounds.height, map.getViewBounds().e, 0.5f);
		assertEquals(Colors.BlueGrays.slate, world.mapBackground.tint);
	}
}
