package com.symeto.content.boss;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The pattern timings spell/DanmakuSpellCard opens its set-up with (setSkin, as other spell enemies'
 * setSpellId(SpawnTables.RING_SHOT)), under its name. As in SpawnTables, the name takes its own
 * row, the first row no other name holds.
 */
public final class EnemySkins {
	public static final PatternTimings CLOVER_SHOOTER = SpawnTables.pattern77;

	private EnemySkins() {}
}
