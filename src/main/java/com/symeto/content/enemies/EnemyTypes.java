package com.symeto.content.enemies;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The pattern timings the pattern6 enemies open their set-up with (setType), as rows of
 * SpawnTables: the row of the same name where there is one, else the row its namesake in another
 * package uses (pattern7's WaveSpell) or the aimed row (BeamSpell turns to the player and charges).
 */
public final class EnemyTypes {
    public static final PatternTimings RING_BURST = SpawnTables.RING_BURST;
    public static final PatternTimings SCATTER = SpawnTables.SCATTER;
    public static final PatternTimings SPREAD = SpawnTables.SPREAD;
    public static final PatternTimings WAVE = SpawnTables.WAVE_SPELL;
    public static final PatternTimings BEAM = SpawnTables.AIMED;

    /** spellcard.pattern's ring-burst mid-boss (RingBurstPattern): the ring burst row. */
    public static final PatternTimings midBoss = SpawnTables.RING_BURST;
}
