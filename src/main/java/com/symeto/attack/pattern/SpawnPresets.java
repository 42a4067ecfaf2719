package com.symeto.attack.pattern;

import com.symeto.SymeTo.enemy.attack.PatternEnemy.PatternTimings;
import com.symeto.spell.shot.SpawnTables;

/**
 * The pattern timings the stage script's enemies open their set-up with (setSpawnTable), under
 * the names they read them by; each is a row of SpawnTables.
 */
final class SpawnPresets {
    /** The directed shooters' row. */
    static final PatternTimings directedSpawn = SpawnTables.directedSpawn;

    private SpawnPresets() {
    }
}
