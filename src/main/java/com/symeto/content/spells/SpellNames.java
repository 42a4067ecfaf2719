package com.symeto.content.spells;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The pattern timings the pattern4 spell enemies open their set-up with, under their names. As in
 * SpawnTables, each name takes its own row, in the order of its user's path, from the first row
 * no other name holds.
 */
public final class SpellNames {
	public static final PatternTimings SPELL_GRID_WAVE = SpawnTables.pattern70;
	public static final PatternTimings SPELL_RING_BURST = SpawnTables.pattern71;
	public static final PatternTimings SPELL_RING_VOLLEY = SpawnTables.pattern72;
	public static final PatternTimings SPELL_SPIRAL = SpawnTables.pattern73;

	private SpellNames() {}
}
