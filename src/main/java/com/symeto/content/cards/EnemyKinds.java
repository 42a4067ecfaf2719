package com.symeto.content.cards;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The pattern timings the spellcard5 shooters open their set-up with (setKind). Each is the
 * SpawnTables row of the same name, which the other shooters of that kind use.
 */
public final class EnemyKinds {
	public static final PatternTimings RING_SHOT = SpawnTables.RING_SHOT;
	public static final PatternTimings SPREAD_SHOT = SpawnTables.spreadShot;

	private EnemyKinds() {}
}
