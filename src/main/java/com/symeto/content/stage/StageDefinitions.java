package com.symeto.content.stage;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The pattern timings the pattern3 enemies open their set-up with (setType, as their sibling
 * enemies' setSpellId(SpawnTables.RING_SHOT)), under their names. As in SpawnTables, each name
 * takes its own row, in the order of its user's path, from the first row no other name holds.
 */
public final class StageDefinitions {
	public static final PatternTimings aimedRingEnemy = SpawnTables.pattern74;
	public static final PatternTimings waveEnemy = SpawnTables.pattern75;
	public static final PatternTimings spiralEnemy = SpawnTables.pattern76;

	private StageDefinitions() {}
}
