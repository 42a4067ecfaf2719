package com.symeto.enemy.minion;

import com.symeto.GameScreen;
import com.symeto.SymeTo.constants.BombSpec;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * An escort a boss spawns beside itself, built from a bomb spec (such as the bomb gate of
 * BombSpec.Presets) and kept with the boss that owns it.
 */
public class Minion extends com.symeto.SymeTo.entities.minions.Minion {
    public final BombSpec spec;
    public final PatternEnemy owner;

    public Minion(GameScreen game, GameStage stage, BombSpec spec, PatternEnemy owner) {
        super(game, stage);
        this.spec = spec;
        this.owner = owner;
    }
}
