package com.symeto.content.patterns.bullets.shapes;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;

/** The orbit shot under the name the boss phase scripts import. */
public class OrbitShot extends com.symeto.bullets.enemy.shots.OrbitShot {

    public OrbitShot(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    public final OrbitShot configure(OrbitParams params) {
        super.configure(params);
        return this;
    }
}
