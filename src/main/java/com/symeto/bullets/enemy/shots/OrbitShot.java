package com.symeto.bullets.enemy.shots;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/**
 * A shot circling a pivot: a BurstShot set up from OrbitParams (size, tint, colorIndex, lifetime).
 */
public class OrbitShot extends BurstShot {

    /** The settings of an orbit shot, under the name the spell scripts use. */
    public static class OrbitParams extends BurstShot.BurstParams {
        public OrbitParams() {}

        /** Frames the orbit holds between its delay and its lifetime. */
        public int duration;
        /** Played on the pivot as the orbit starts. */
        public com.badlogic.gdx.graphics.g2d.o effect;
    }

    public OrbitShot(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
