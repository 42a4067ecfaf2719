package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The spawn rows that the spell cards read through the action factory (spawner.tables,
 * spawner.counters, spawner.spawnData), one row per name, taken from SpawnTables' rows of the
 * same kind.
 */
public final class SpawnData {

    /** spawner.tables: the spell cards' spawn rows. */
    public static final class Tables {
        public final SpellTable spellTable = new SpellTable();
    }

    /** The rows a card applies after its SpawnTables *_SPELL_ID row (spawner.tables.spellTable.*). */
    public static final class SpellTable {
        public final PatternTimings RADIAL_SPAWN_ID = SpawnTables.RADIAL_PATTERN;
        public final PatternTimings STREAM_SPAWN_ID = SpawnTables.STREAM_SPELL;
        public final PatternTimings SWEEP_SPAWN_ID = SpawnTables.sweepBarrage;
    }

    /** spawner.counters: the row a card's loop ends on. */
    public static final class Counters {
        public final PatternTimings END_ID = SpawnTables.defaultSpawn;
    }

    /** spawner.spawnData.speeds: the speed rows of the ring and spiral attacks. */
    public static final class Speeds {
        public final PatternTimings ringSpeed = SpawnTables.RING_BURST;
        public final PatternTimings spiralSpeed = SpawnTables.SPIRAL;
    }

    public final Speeds speeds = new Speeds();
}
